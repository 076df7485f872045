package androidx.fragment.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class q_2 {
    private q_2() {
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean b(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
