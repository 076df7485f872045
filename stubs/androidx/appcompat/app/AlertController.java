// Stand-in for AndroidX AppCompat's AlertController: only the parameter holder the builder fills in.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {

    public static class AlertParams {
        /** The content view of the dialog, or null for none. */
        public View mView;
        /** Whether the dialog can be cancelled (back key). */
        public boolean mCancelable = true;
    }
}
