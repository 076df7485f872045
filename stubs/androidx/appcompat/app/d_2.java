// Stand-in for AndroidX AppCompat's dialog base class (compiled name d): a BaseDialog with nothing added.
package androidx.appcompat.app;

import android.content.Context;

import dialogs.BaseDialog;

public class d_2 extends BaseDialog {

    public d_2(Context context) {
        super(context);
    }
}
