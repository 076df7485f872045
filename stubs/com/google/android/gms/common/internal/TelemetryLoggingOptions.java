// Stand-in for Google Play services' TelemetryLoggingOptions: the api name api (may be null) and
// the default options DEFAULT, which name none.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Api;

public final class TelemetryLoggingOptions implements Api.ApiOptions {
    public static final TelemetryLoggingOptions DEFAULT = new TelemetryLoggingOptions(null);
    public final String api;

    public TelemetryLoggingOptions(String api) {
        this.api = api;
    }
}
