// Stand-in for Google Play services' feature list of the client telemetry API: the feature a
// telemetry call needs (a) and the features of the API (b).
package p3;

import com.google.android.gms.common.Feature;

public final class d_2 {
    public static final Feature a = new Feature("client_telemetry_logging", 1);
    public static final Feature[] b = {a};

    private d_2() {
    }
}
