/*
 * Sends TelemetryData to the client telemetry service through the Google Play services GoogleApi
 * framework. The static block builds the API descriptor from a new ClientKey and a
 * TelemetryClientBuilder, and the constructor passes it along with default options and settings.
 * sendTelemetry wraps the data in a TelemetryRemoteCall inside a TaskApiCall and returns the Task
 * that completes when the call finishes.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.ClientTelemetryFeatures;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> {
    public static final Api<TelemetryLoggingOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        API = new Api("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, TelemetryLoggingOptions.DEFAULT, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task<Void> sendTelemetry(final TelemetryData telemetryData) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        // The call declares the telemetry logging feature as required, and automatic resolution of
        // a missing feature is turned off.
        builder.features = new Feature[]{ClientTelemetryFeatures.CLIENT_TELEMETRY_LOGGING};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new TelemetryRemoteCall(telemetryData, 1);
        return runCall(2, builder.build());
    }
}
