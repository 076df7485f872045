// Stand-in for Google Play services' SafeParcelWriter. Layout: the header is an id and the
// length of the body that follows; each field in the body is its id, the length of its value,
// then the value, so a reader can find fields by id and skip the ones it does not know.
// A null Parcelable field is left out.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Starts an object; returns the start of its body, to hand to finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel, int headerId) {
        return begin(parcel, headerId);
    }

    public static void finishObjectHeader(Parcel parcel, int bodyStart) {
        finish(parcel, bodyStart);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id);
        parcel.writeInt(4);
        parcel.writeInt(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = begin(parcel, id);
        value.writeToParcel(parcel, flags);
        finish(parcel, start);
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
