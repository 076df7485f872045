// Stand-in for AndroidX AppCompat's AppCompatDialog: a plain platform Dialog with nothing added.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {

    public AppCompatDialog(Context context) {
        super(context);
    }
}
