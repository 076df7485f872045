package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Reads an {@link AuthRequest} back as {@link AuthRequest#writeToParcel} wrote it: a header (id
 * 20293, body length), then fields as (id, length, value). Unknown ids are skipped, missing fields
 * keep their defaults, and the parcel is left just past the request.
 */
public final class AuthRequestCreator implements Parcelable.Creator<AuthRequest> {
    static final int HEADER_ID = 20293;

    @Override
    public AuthRequest createFromParcel(Parcel in) {
        int header = in.readInt();
        int end = checkedEnd(in, in.readInt(), in.dataSize());
        if (header != HEADER_ID) {
            throw new IllegalArgumentException("Not an AuthRequest: header id " + header);
        }
        int apiVersion = 0;
        Account account = null;
        int requestFlags = 0;
        GoogleSignInAccount signInAccount = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = checkedEnd(in, in.readInt(), end);
            switch (id) {
                case 1:
                    apiVersion = in.readInt();
                    break;
                case 2:
                    account = Account.CREATOR.createFromParcel(in);
                    break;
                case 3:
                    requestFlags = in.readInt();
                    break;
                case 4:
                    signInAccount = GoogleSignInAccount.CREATOR.createFromParcel(in);
                    break;
                default:
                    // A field this version does not know: skipped by its length below.
                    break;
            }
            in.setDataPosition(next);
        }
        return new AuthRequest(apiVersion, account, requestFlags, signInAccount);
    }

    /** End of a part of the given length starting here; it must not run past limit. */
    private static int checkedEnd(Parcel in, int length, int limit) {
        int end = in.dataPosition() + length;
        if (length < 0 || end > limit) {
            throw new IllegalArgumentException("Bad AuthRequest parcel: length " + length + " at " + in.dataPosition());
        }
        return end;
    }

    @Override
    public AuthRequest[] newArray(int size) {
        return new AuthRequest[size];
    }
}
