/*
 * Checks AuthRequest's parcel form. The first test writes two requests back to back, followed by a
 * trailing int, then reads them in order; this shows each read stops at its own object's end and
 * that null and zero fields come back as written. The second test writes a header by hand with an
 * extra field 9 before field 3, and shows the creator skips the unknown field and still reads
 * field 3 as requestFlags.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthRequestTest {
    /**
     * One parcel per test instance, shared by its writes and reads.
     */
    private final Parcel parcel = Parcel.obtain();

    @Test
    public void creatorReadsBackWhatWasWrittenAndStopsAfterIt() {
        Account account = new Account("a@example.com", "com.google");
        new AuthRequest(2, account, 5, new GoogleSignInAccount("a@example.com")).writeToParcel(parcel, 0);
        new AuthRequest(3, null, 0, null).writeToParcel(parcel, 0);
        // The trailing 99 reads back only if both creator calls consumed exactly their own
        // objects.
        parcel.writeInt(99);
        // Rewinds so reading starts at the first object.
        parcel.setDataPosition(0);

        AuthRequest full = AuthRequest.CREATOR.createFromParcel(parcel);
        AuthRequest bare = AuthRequest.CREATOR.createFromParcel(parcel);
        assertEquals(2, full.apiVersion);
        assertEquals(account, full.account);
        assertEquals(5, full.requestFlags);
        assertEquals("a@example.com", full.signInAccount.getEmail());
        assertEquals(3, bare.apiVersion);
        assertNull(bare.account);
        assertNull(bare.signInAccount);
        assertEquals(99, parcel.readInt());
    }

    @Test
    public void creatorSkipsUnknownFields() {
        // The returned start position is used after the fields are written to fill in the object's
        // size.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 9, 1234);
        SafeParcelWriter.writeInt(parcel, 3, 8);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        assertEquals(8, AuthRequest.CREATOR.createFromParcel(parcel).requestFlags);
    }
}
