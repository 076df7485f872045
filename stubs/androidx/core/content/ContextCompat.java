// Stand-in for AndroidX Core's ContextCompat: the permission check, asked of the platform.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
