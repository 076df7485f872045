/*
 * Calls CertData's Binder transact directly, as a remote caller would, writing an interface token
 * before each call. Code 1 answers with an exception header and then the certificate bytes wrapped
 * as a binder. Code 2 answers with their hash. Code 3 is refused and writes nothing, and a call
 * with another token puts a SecurityException in the reply.
 */
package signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import certs.CertData;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertDataStubTest {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";
    private final byte[] bytes = {3, 1, 4, 1, 5};
    private final CertData cert = new CertData(bytes);
    private final Parcel reply = Parcel.obtain();

    /**
     * Each call writes into a new request parcel but the same reply parcel.
     */
    private boolean call(int code, String token) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        return cert.transact(code, data, reply, 0);
    }

    @Test
    public void code1AnswersTheWrappedBytesAndCode2TheirHash() throws Exception {
        call(1, DESCRIPTOR);
        reply.readException();
        assertArrayEquals(bytes, (byte[]) ObjectWrapper.unwrap(reply.readStrongBinder()));

        // Rewinds the reply so the second answer is written over the first, starting at position
        // 0.
        reply.setDataPosition(0);
        call(2, DESCRIPTOR);
        reply.readException();
        // The hash of a separate copy of the same bytes must match, so it depends on their
        // content, not on the array object.
        assertEquals(new CertData(bytes.clone()).hash, reply.readInt());
    }

    @Test
    public void otherCodesAndForeignCallersAreNotServed() throws Exception {
        assertFalse(call(3, DESCRIPTOR));
        // An empty reply shows nothing was written for the unknown code.
        assertEquals(0, reply.dataSize());
        call(1, "some.other.Interface");
        // The wrong token is reported inside the reply, and readException rethrows it.
        assertThrows(SecurityException.class, reply::readException);
    }
}
