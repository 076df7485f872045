/*
 * Dismisses the splash dialog and opens a store page for appId, building the URI by appending
 * appId to the market string resource and, when no app handles that, to the openstore resource
 * instead. Any other exception, including a failed fallback launch, ends in a short toast.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.solrovan.gujaratihdvideostatus.R;
import com.solrovan.gujaratihdvideostatus.activity.SplashGujaratiVideoActivity;

import util.Checks;

public final class MarketLinkClickListener implements View.OnClickListener{

    public final AppCompatDialog dialog;
    public final SplashGujaratiVideoActivity activity;
    public final String appId;

    public MarketLinkClickListener(AppCompatDialog dialog, SplashGujaratiVideoActivity activity, String appId) {
        this.dialog = dialog;
        this.activity = activity;
        this.appId = appId;
    }

    @Override
    public void onClick(View view) {
        String appId = this.appId;
        int defaultIndex = SplashGujaratiVideoActivity.DEFAULT_INDEX;
        AppCompatDialog dialog = this.dialog;
        Checks.checkParameterNotNull(dialog,"$dialog");
        SplashGujaratiVideoActivity activity = this.activity;
        Checks.checkParameterNotNull(activity,"this$0");
        dialog.dismiss();

        try {
            try {
                Uri uri = Uri.parse(activity.getResources().getString(R.string.market) + appId);
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                // finishAffinity runs only after the first launch succeeds, so after a fallback
                // launch the splash activity and its task stay open.
                activity.finishAffinity();
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getResources().getString(R.string.openstore) + appId)));
            }

        } catch (Exception e) {
            // The outer catch also covers the resource lookups and the fallback launch made inside
            // the inner catch.
            Toast.makeText(activity, "Unable to Connect Try Again...", Toast.LENGTH_SHORT).show();
        }

    }
}
