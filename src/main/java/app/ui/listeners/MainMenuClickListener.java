/*
 * Dispatches clicks on the main screen's menu by a fixed action: 0 sets actionType to 3 and hands
 * over to showAdThenNavigate, 1 and 4 start the player screen, and 2 opens the list screen on
 * downloads. Action 3 opens this app's store page when a network is present, and any other value
 * dismisses the exit dialog and opens the same store page. Each store launch tries a market: URI
 * first and falls back to a web URL when no app handles it.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import app.network.NetworkState;
import util.Checks;

public final class MainMenuClickListener implements View.OnClickListener  {
    /**
     * Values 0 to 4 have their own branch; any other value takes the exit-dialog branch.
     */
    public final int action;
    public final MainGujaratiVideoActivity activity;

    public MainMenuClickListener(MainGujaratiVideoActivity activity,  int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainGujaratiVideoActivity activity = this.activity;
        switch(action){
            case 0:
                int defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                // actionType is assigned before showAdThenNavigate runs, so that call sees the
                // value 3.
                activity.actionType = 3;
                activity.showAdThenNavigate();
                return;
            case 1:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                // Cases 1 and 4 send the same extras except position, which is 3 here and 0 in
                // case 4.
                activity.startActivity((new Intent(activity, VideoPlayerGujaratiVideoActivity.class)).putExtra("position", 3).putExtra("catPosition", -1).putExtra("isFrom", "Fav"));
                return;
            case 2:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Checks.throwUninitialized("drawerLayout");
                    throw null;
                } else {
                    // drawerLayout.closeDrawers() runs before the new activity starts. A null
                    // drawerLayout throws instead of launching.
                    drawerLayout.closeDrawers();
                    // isFrom is "download" here, where the favourite entries pass "Fav"; catName
                    // "Downloads" goes along with position -1.
                    activity.startActivity((new Intent(activity, VideoListGujaratiVideoActivity.class)).putExtra("position", -1).putExtra("catName", "Downloads").putExtra("isFrom", "download"));
                    return;
                }
            case 3:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Checks.throwUninitialized("drawerLayout");
                    throw null;
                } else {
                    drawerLayout.closeDrawers();
                    // When NetworkState.isConnected returns false, only the toast is shown and no
                    // store intent is started.
                    if (!NetworkState.isConnected(activity)) {
                        // Offline, the drawer is still closed but only this toast appears and no
                        // store launch is tried.
                        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);

                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // The web fallback has no catch of its own, so a device that cannot
                            // open it either throws from onClick.
                            activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()))));
                        }
                    }

                    return;
                }
            case 4:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                activity.startActivity((new Intent(activity, VideoPlayerGujaratiVideoActivity.class)).putExtra("position", 0).putExtra("catPosition", -1).putExtra("isFrom", "Fav"));
                return;
            default:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                // Unlike the exit branches in the other listeners, this one does not finish the
                // activity: after dismissing exitDialog it only opens the store page, and the main
                // screen stays open beneath it.
                AppCompatDialog dialog = activity.exitDialog;
                Checks.checkNotNull(dialog);
                dialog.dismiss();

                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }

                return;
        }
    }
}
