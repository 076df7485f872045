// Stand-in for Google Play services' connection callbacks: told when an API client has connected.
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
    void onConnected();
}
