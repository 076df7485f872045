// Stand-in for Google Play services' task API call: the remote call to run on the connected client
// (a), made with the builder k.a_2, which also takes whether missing features may be resolved (b)
// and the features the call needs (c).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;

public final class k {
    public final RemoteCall<?, ?> a;

    private k(RemoteCall<?, ?> call) {
        this.a = call;
    }

    /** The work done on the connected client; it completes the task. */
    public interface RemoteCall<A, R> {
        void accept(A client, Task<R> task) throws RemoteException;
    }

    public static final class a_2 {
        public RemoteCall<?, ?> a;
        public boolean b = true;
        public Feature[] c;

        public k a() {
            if (a == null) {
                throw new IllegalArgumentException("a call is required");
            }
            return new k(a);
        }
    }
}
