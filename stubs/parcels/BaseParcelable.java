// Stand-in for Google Play services' safe-parcelable base class: a Parcelable without special contents.
package parcels;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
