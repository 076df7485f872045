// Stand-in for Google Play services' Feature: a named, versioned capability of a service.
package d3;

public final class d_2 {
    public final String a;
    public final long b;

    public d_2(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
