// Stand-in for Google Play services' feature list of the client telemetry API: the feature a
// telemetry call needs (CLIENT_TELEMETRY_LOGGING) and the features of the API (ALL_FEATURES).
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.Feature;

public final class ClientTelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY_LOGGING = new Feature("client_telemetry_logging", 1);
    public static final Feature[] ALL_FEATURES = {CLIENT_TELEMETRY_LOGGING};

    private ClientTelemetryFeatures() {
    }
}
