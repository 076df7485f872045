// Stand-in for Google Play services' Api: a named API with the builder that makes its client and
// the key of that client (nested ClientKey), plus the builder (AbstractClientBuilder), client
// (Client) and options (ApiOptions) types.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {
    public final String name;
    public final AbstractClientBuilder<?, O> clientBuilder;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    /** The options an API client is made with. */
    public interface ApiOptions {
    }

    /** A connectable client of a Play services API. */
    public interface Client {
        /** Starts connecting; the outcome reaches the callbacks the client was built with. */
        void connect();

        void disconnect();
    }

    /** The key that identifies a client type. */
    public static final class ClientKey<C extends Client> {
    }

    /** Makes a client for the API. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, ApiOptions options,
                ConnectionCallbacks callbacks, OnConnectionFailedListener listener);
    }
}
