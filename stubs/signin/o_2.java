// Stand-in for Google Play services' TelemetryData: what a telemetry call sends, written to a Parcel.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class o_2 implements Parcelable {
    public static final Creator<o_2> CREATOR = new Creator<o_2>() {
        @Override
        public o_2 createFromParcel(Parcel in) {
            return new o_2(in.readInt());
        }

        @Override
        public o_2[] newArray(int size) {
            return new o_2[size];
        }
    };

    /** Version of the telemetry configuration the data was made under. */
    public final int a;

    public o_2(int configVersion) {
        this.a = configVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
    }
}
