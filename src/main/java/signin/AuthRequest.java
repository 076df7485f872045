/*
 * Holds an API version, an Account, request flags and a GoogleSignInAccount, and writes them to a
 * Parcel in the safe-parcel format of Google Play services. Each field goes out under its own
 * field id, 1 to 4, which the reading side must map back the same way.
 */
package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthRequest extends AbstractSafeParcelable {
    /**
     * Android requires this static field named CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();
    public final int apiVersion;
    public final Account account;
    public final int requestFlags;
    public final GoogleSignInAccount signInAccount;

    public AuthRequest(int apiVersion, Account account, int requestFlags, GoogleSignInAccount googleSignInAccount) {
        this.apiVersion = apiVersion;
        this.account = account;
        this.requestFlags = requestFlags;
        this.signInAccount = googleSignInAccount;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Returns the header position; finishObjectHeader later writes the object's total length
        // there, so every field must be written between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.apiVersion);
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        SafeParcelWriter.writeInt(parcel, 3, this.requestFlags);
        SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
