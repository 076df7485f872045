package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import signin.o_2;
import signin.p_2;

public final class TelemetryClient extends GoogleApi<p_2> {
    public static final Api<p_2> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        TelemetryClientBuilder telemetryClientBuilder = new TelemetryClientBuilder();
        // The builder and client key are made once at class load and shared by every client
        // through API.
        API = new Api("ClientTelemetry.API", telemetryClientBuilder, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, API, p_2.c, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Builds a new call for each send, carrying this data, and returns its outcome as a Task.
     */
    public final Task<Void> sendTelemetry(final o_2 telemetryData) {
        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.features = new Feature[]{p3.d_2.a};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new i1.b_2(telemetryData, 1);
        return runCall(2, builder.build());
    }
}
