// Stand-in for Google Play services' TaskApiCall: the remote call to run on the connected client
// (remoteCall), made with the builder TaskApiCall.Builder, which also takes whether missing
// features may be resolved (autoResolveMissingFeatures) and the features the call needs (features).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;

public final class TaskApiCall {
    public final RemoteCall<?, ?> remoteCall;

    private TaskApiCall(RemoteCall<?, ?> call) {
        this.remoteCall = call;
    }

    /** The work done on the connected client; it completes the task. */
    public interface RemoteCall<A, R> {
        void accept(A client, Task<R> task) throws RemoteException;
    }

    public static final class Builder {
        public RemoteCall<?, ?> remoteCall;
        public boolean autoResolveMissingFeatures = true;
        public Feature[] features;

        public TaskApiCall build() {
            if (remoteCall == null) {
                throw new IllegalArgumentException("a call is required");
            }
            return new TaskApiCall(remoteCall);
        }
    }
}
