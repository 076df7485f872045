/*
 * Acts as the factory inside TelemetryClient's API descriptor. The framework calls buildClient
 * with its context, looper, settings and callbacks, and each call returns a new
 * TelemetryServiceClient that keeps the given options.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> {

    /**
     * The options are cast to TelemetryLoggingOptions, so any other options type fails here with
     * ClassCastException.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new TelemetryServiceClient(context, looper, settings, (TelemetryLoggingOptions) options, callbacks, listener);
    }
}
