// Stand-in for Google Play services' ClientSettings, handed to an API client when it is built.
// Nothing in this app reads them.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
