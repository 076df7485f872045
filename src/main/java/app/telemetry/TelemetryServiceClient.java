/*
 * Binds to the client telemetry service as a GmsClient. The framework asks it for the start
 * action, descriptor, minimum service version and features, and sends the extras from
 * getGetServiceRequestExtraArgs with the request. It then turns the returned binder into a service
 * interface through createServiceInterface. The only state is apiOptions, supplied by
 * TelemetryClientBuilder, and it feeds those extras.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.ClientTelemetryFeatures;
import com.google.android.gms.common.internal.service.ClientTelemetryServiceProxy;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions apiOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings,
            TelemetryLoggingOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 270, settings, callbacks, listener);
        this.apiOptions = options;
    }

    // Passes the configured api name, if any, to the service.
    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryLoggingOptions options = this.apiOptions;
        // getClass() throws NullPointerException here if the client was built with null options,
        // before any bundle exists.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // For example, a null api gives an empty Bundle, while api "x" gives one entry with key
        // "api" and value "x".
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // This descriptor must stay identical to the one queried in createServiceInterface(), or a
        // same-process binder gets wrapped.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        // The framework checks the installed service against this minimum version before
        // connecting.
        return 203390000;
    }

    // Uses the local implementation when the binder has one, else wraps the binder.
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        ClientTelemetryServiceProxy service;
        // A null binder gives a null interface.
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // queryLocalInterface returns an object only when the service runs in the same
            // process. A local object of another type is wrapped like a remote binder.
            if (localInterface instanceof ClientTelemetryServiceProxy) {
                service = (ClientTelemetryServiceProxy) localInterface;
            } else {
                service = new ClientTelemetryServiceProxy(binder);
            }
        }
        return service;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return ClientTelemetryFeatures.ALL_FEATURES;
    }
}
