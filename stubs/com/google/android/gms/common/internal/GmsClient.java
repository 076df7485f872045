// Stand-in for Google Play services' service client base (GmsClient). connect() binds the Play
// services service named by the start action getStartServiceAction(), telling it the descriptor
// getServiceDescriptor(), service id, minimum version getMinApkVersion() and extra arguments
// getGetServiceRequestExtraArgs(); the binder it answers with is turned into the service by
// createServiceInterface().
// A null service or a refused bind is a failed connection.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class GmsClient implements Api.Client {
    public static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    private final Context context;
    private final int serviceId;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener listener;
    private ServiceConnection connection;
    private IInterface service;

    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        this.context = context;
        this.serviceId = serviceId;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    /** Extra arguments for the service. */
    public abstract Bundle getGetServiceRequestExtraArgs();

    /** Interface descriptor of the service. */
    public abstract String getServiceDescriptor();

    /** Action that starts the service. */
    public abstract String getStartServiceAction();

    /** Lowest Play services version that offers the service. */
    public abstract int getMinApkVersion();

    /** Turns the service's binder into its interface. */
    public abstract IInterface createServiceInterface(IBinder binder);

    /** Features of the API. */
    public abstract Feature[] getApiFeatures();

    @Override
    public void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(PLAY_SERVICES_PACKAGE)
                .putExtra("descriptor", getServiceDescriptor())
                .putExtra("serviceId", serviceId)
                .putExtra("minApkVersion", getMinApkVersion())
                .putExtra("extras", getGetServiceRequestExtraArgs());
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createServiceInterface(binder);
                if (service == null) {
                    disconnect();
                    listener.onConnectionFailed("no service for " + getServiceDescriptor());
                } else {
                    callbacks.onConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onConnectionFailed("cannot bind " + getStartServiceAction());
        }
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    /** The connected service. */
    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("not connected");
        }
        return service;
    }
}
