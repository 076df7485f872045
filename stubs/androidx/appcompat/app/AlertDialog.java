// Stand-in for AndroidX AppCompat's AlertDialog: a dialog that installs the builder's content view
// and cancelable flag when it is first shown.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class AlertDialog extends AppCompatDialog {

    private final AlertController.AlertParams params;

    protected AlertDialog(Context context, AlertController.AlertParams params) {
        super(context);
        this.params = params;
    }

    // Runs on the first show(), so window features requested after create() still apply and the
    // params read here are the ones in force at that time.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = params.mView;
        if (content != null) {
            ViewParent parent = content.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(content);
            }
            setContentView(content);
        }
        setCancelable(params.mCancelable);
    }

    public static class Builder {
        private final Context context;
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.context = context;
            this.P = new AlertController.AlertParams();
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(context, P);
        }
    }
}
