// Stand-in for Google Play services' ClientSettings, handed to an API client when it is built.
// Nothing in this app reads them.
package f3;

public final class c {
}
