package certs;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Arrays;

import signin.CertDataStub;

/**
 * Certificate bytes served over binder: code 1 gives them wrapped, code 2 their hash.
 */
public class CertData extends CertDataStub {
    public final int hash;
    private final byte[] bytes;

    public CertData(byte[] certificate) {
        this.bytes = certificate;
        this.hash = Arrays.hashCode(bytes);
    }

    public ObjectWrapper getWrapper() {
        return new ObjectWrapper(bytes);
    }
}
