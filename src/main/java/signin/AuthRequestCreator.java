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
    @Override
    public AuthRequest createFromParcel(Parcel in) {
        in.readInt();
        int end = end(in, in.readInt());
        int apiVersion = 0;
        Account account = null;
        int requestFlags = 0;
        GoogleSignInAccount signInAccount = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = end(in, in.readInt());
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

    /**
     * End of a part of the given length starting here.
     */
    private static int end(Parcel in, int length) {
        return in.dataPosition() + length;
    }

    @Override
    public AuthRequest[] newArray(int size) {
        return new AuthRequest[size];
    }
}
