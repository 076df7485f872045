// Stand-in for Google Play services' Api: a named API with the builder that makes its client and
// the key of that client (nested f_2), plus the builder (a_3), client (e_2) and options (c) types.
package e3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class a_2<O extends a_2.c> {
    public final String a;
    public final a_3<?, O> b;

    public <C extends e_2> a_2(String name, a_3<C, O> builder, f_2<C> key) {
        this.a = name;
        this.b = builder;
    }

    /** The options an API client is made with. */
    public interface c {
    }

    /** A connectable client of a Play services API. */
    public interface e_2 {
        /** Starts connecting; the outcome reaches the callbacks the client was built with. */
        void connect();

        void disconnect();
    }

    /** The key that identifies a client type. */
    public static final class f_2<C extends e_2> {
    }

    /** Makes a client for the API. */
    public abstract static class a_3<T extends e_2, O> {
        public abstract e_2 a(Context context, Looper looper, ClientSettings settings, c options,
                ConnectionCallbacks callbacks, OnConnectionFailedListener listener);
    }
}
