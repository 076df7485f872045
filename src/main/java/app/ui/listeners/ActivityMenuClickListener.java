/*
 * Routes one click by the action fixed at construction: 0 starts the player screen, 1 opens the
 * navigation drawer, 2 closes the drawers and views the privacy policy URI, 3 closes them and
 * searches the store for the developer's apps, and any other value finishes the list screen.
 * Actions 0 to 3 cast the stored activity to MainGujaratiVideoActivity and the default casts it to
 * VideoListGujaratiVideoActivity. The action must therefore match the activity passed in, or the
 * cast throws ClassCastException.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import app.status.UiState;
import util.Checks;

public final class ActivityMenuClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Chooses the branch in onClick; values 0 to 3 have their own case and every other value falls
     * to the finishing branch.
     */
    public final int action;

    public ActivityMenuClickListener(AppCompatActivity activity, int action){
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
         AppCompatActivity activity = this.activity;
         int action = this.action;
        switch (action){
            case 0:
                MainGujaratiVideoActivity homeActivity = (MainGujaratiVideoActivity)activity;
                int defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(homeActivity, "this$0");
                // Leaves the drawer as it is and passes position 2, catPosition -1 and isFrom
                // "Fav" as extras for the player screen to read.
                homeActivity.startActivity((new Intent(homeActivity, VideoPlayerGujaratiVideoActivity.class)).putExtra("position", 2).putExtra("catPosition", -1).putExtra("isFrom", "Fav"));
                return;

            case 1:
                MainGujaratiVideoActivity mainActivity = (MainGujaratiVideoActivity)activity;
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(mainActivity, "this$0");
                DrawerLayout drawerLayout = mainActivity.drawerLayout;
                // When drawerLayout is null the click always ends in an exception: even if
                // throwUninitialized returned, throw null raises a NullPointerException.
                if (drawerLayout == null) {
                    Checks.throwUninitialized("drawerLayout");
                    throw null;
                }

                // Unlike the other branches, this one opens the drawer rather than closing it and starts
                // nothing.
                drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 2:
                mainActivity = (MainGujaratiVideoActivity)activity;
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(mainActivity, "this$0");
                drawerLayout = mainActivity.drawerLayout;
                if (drawerLayout == null) {
                    Checks.throwUninitialized("drawerLayout");
                    throw null;
                }

                drawerLayout.closeDrawers();
                // UiState.DEFAULT.privacyPolicyUrl is parsed as a URI and opened with a plain VIEW intent,
                // so it must hold a complete URI that some app resolves. This launch has no
                // fallback.
                Uri uri = Uri.parse(app.status.UiState.DEFAULT.privacyPolicyUrl);
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;

            case 3:
                mainActivity = (MainGujaratiVideoActivity)activity;
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(mainActivity, "this$0");
                drawerLayout = mainActivity.drawerLayout;
                if (drawerLayout == null) {
                    Checks.throwUninitialized("drawerLayout");
                    throw null;
                }

                drawerLayout.closeDrawers();
                uri = Uri.parse("market://search?q=pub:" + app.status.UiState.DEFAULT.developerName);
                Intent intent = new Intent("android.intent.action.VIEW", uri);

                try {
                    mainActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    UiState state = UiState.DEFAULT;
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/search?q=pub:" + app.status.UiState.DEFAULT.developerName)));
                }
                return;

        default:{
                // Finishes the list screen, so the user returns to whatever activity is beneath it
                // in the task.
                VideoListGujaratiVideoActivity listActivity = (VideoListGujaratiVideoActivity)activity;
                defaultIndex = VideoListGujaratiVideoActivity.DEFAULT_POSITION;
                Checks.checkParameterNotNull(listActivity, "this$0");
                listActivity.finish();
                return;
            }
        }
    }
}
