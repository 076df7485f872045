/*
 * Handles the confirm button of the splash screen's exit dialog: it dismisses the dialog, then
 * calls finishAndRemoveTask so the activity finishes and its task leaves the recent-apps list.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.solrovan.gujaratihdvideostatus.activity.SplashGujaratiVideoActivity;

import util.Checks;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final AppCompatDialog dialog;
    public final SplashGujaratiVideoActivity activity;

    public ExitDialogClickListener(AppCompatDialog dialog, SplashGujaratiVideoActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultIndex = SplashGujaratiVideoActivity.DEFAULT_INDEX;
        AppCompatDialog dialog = this.dialog;
        Checks.checkParameterNotNull(dialog, "$alertDialog");
        SplashGujaratiVideoActivity activity = this.activity;
        Checks.checkParameterNotNull(activity, "this$0");
        // Dismissing first keeps the dialog from outliving the window of the finishing activity.
        dialog.dismiss();
        activity.finishAndRemoveTask();
    }
}
