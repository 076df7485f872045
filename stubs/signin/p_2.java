// Stand-in for Google Play services' telemetry logging options: the api name b (may be null) and
// the default options c, which name none.
package signin;

import com.google.android.gms.common.api.Api;

public final class p_2 implements Api.ApiOptions {
    public static final p_2 c = new p_2(null);
    public final String b;

    public p_2(String api) {
        this.b = api;
    }
}
