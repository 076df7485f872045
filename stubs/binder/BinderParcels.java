// Stand-in for Google Play services' binder parcel helpers: writing an interface as its binder.
package binder;

import android.os.IInterface;
import android.os.Parcel;

public final class BinderParcels {
    private BinderParcels() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
