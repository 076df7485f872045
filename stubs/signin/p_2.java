// Stand-in for Google Play services' telemetry logging options: the api name b (may be null) and
// the default options c, which name none.
package signin;

public final class p_2 implements e3.a_2.c {
    public static final p_2 c = new p_2(null);
    public final String b;

    public p_2(String api) {
        this.b = api;
    }
}
