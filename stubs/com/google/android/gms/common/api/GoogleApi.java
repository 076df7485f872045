// Stand-in for Google Play services' GoogleApi: runCall(kind, call) builds a client through the
// Api's builder, connects it, runs the call on the connected client and hands back the call's Task,
// which fails when the client cannot connect or the call throws.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;

public class GoogleApi<O extends Api.ApiOptions> {
    private final Context context;
    private final Api<O> api;
    private final O options;

    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.api = api;
        this.options = options;
    }

    /** Runs the call on a freshly connected client; kind (read, write...) is not used here. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <R> Task<R> runCall(int kind, TaskApiCall call) {
        Task<R> task = new Task<>();
        Api.Client[] client = new Api.Client[1];
        ConnectionCallbacks onConnected = () -> {
            try {
                ((TaskApiCall.RemoteCall) call.remoteCall).accept(client[0], task);
            } catch (Exception e) {
                if (!task.isComplete()) {
                    task.setException(e);
                }
            } finally {
                client[0].disconnect();
            }
        };
        OnConnectionFailedListener onFailed = reason -> task.setException(new IllegalStateException(api.name + ": " + reason));
        client[0] = api.clientBuilder.buildClient(context, context.getMainLooper(), new ClientSettings(), options, onConnected, onFailed);
        client[0].connect();
        return task;
    }

    /** Settings of an API client. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
