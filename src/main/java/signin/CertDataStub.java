/*
 * Server side of a Binder interface registered under the descriptor passed to the superclass,
 * answering incoming transactions with data from the CertData instance it must also be.
 */
package signin;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderParcels;
import binder.BinderStub;
import certs.CertData;

import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class CertDataStub extends BinderStub implements CertDataInterface {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    // Code 1 replies with the wrapped object, code 2 with the hash; other codes are not handled here.
    @Override // binder.BinderStub
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) throws RemoteException {
        if (code == 1) {
            // The cast means every concrete subclass has to be a CertData, or codes 1 and 2 fail
            // with ClassCastException.
            ObjectWrapper wrapper = ((CertData) this).getWrapper();
            // writeNoException comes first because the calling side reads the exception header
            // before the result.
            reply.writeNoException();
            BinderParcels.writeInterface(reply, wrapper);
        } else {
            if (code != 2) {
                return false;
            }
            int hash = ((CertData) this).hash;
            reply.writeNoException();
            reply.writeInt(hash);
        }
        return true;
    }
}
