package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.d_2;

import com.solrovan.gujaratihdvideostatus.activity.SplashGujaratiVideoActivity;

import dialogs.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the exit button on the splash dialog.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final d_2 dialog;
    public final SplashGujaratiVideoActivity activity;

    public ExitDialogClickListener(d_2 dialog, SplashGujaratiVideoActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultIndex = SplashGujaratiVideoActivity.DEFAULT_INDEX;
        BaseDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        SplashGujaratiVideoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before finishAndRemoveTask, so its window is not left attached
        // to a finishing activity. The task also leaves the recents list.
        dialog.dismiss();
        activity.finishAndRemoveTask();
    }
}
