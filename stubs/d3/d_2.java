// Stand-in for Google Play services' Feature: a named, versioned capability of a service.
package d3;

public final class d_2 {

    public d_2(String name, long version) {
    }
}
