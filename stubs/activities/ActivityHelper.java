// Stand-in for AndroidX Core's activity helper (compiled name): asks the platform for permissions.
package activities;

import android.app.Activity;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
