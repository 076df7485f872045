// Stand-in for Google Play services' connection-failed listener of an API client.
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
    void onConnectionFailed(String reason);
}
