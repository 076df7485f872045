package signin;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

/** A signing certificate as a binder service: its bytes, wrapped, and their hash. */
public interface CertDataInterface extends IInterface {
    WrappedObject getWrapper() throws RemoteException;

    int getHash() throws RemoteException;
}
