package signin;

import android.os.IInterface;

/**
 * A signing certificate as a binder service.
 */
public interface CertDataInterface extends IInterface {
}
