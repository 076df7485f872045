// Stand-in for the AndroidX base dialog class (compiled name): a plain platform Dialog.
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
