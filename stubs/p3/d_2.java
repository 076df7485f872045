// Stand-in for Google Play services' feature list of the client telemetry API: the feature a
// telemetry call needs (a) and the features of the API (b).
package p3;

public final class d_2 {
    public static final d3.d_2 a = new d3.d_2("client_telemetry_logging", 1);
    public static final d3.d_2[] b = {a};

    private d_2() {
    }
}
