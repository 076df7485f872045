/*
 * Dispatches drawer and menu clicks of the main screen by a fixed action: 0 and 3 start the player
 * screen, 1 opens the list screen on favourites, 2 offers a share of this app's store link through
 * a chooser, and any other value dismisses the exit dialog and ends the task. Actions 1 and 2
 * close the drawer first and need drawerLayout already set on the activity, otherwise the click
 * ends in an exception.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solrovan.gujaratihdvideostatus.R;
import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import util.Checks;

public final class MainDrawerClickListener implements View.OnClickListener{
    public final MainGujaratiVideoActivity activity;
    /**
     * Values 0 to 3 have their own branch; every other value is treated as the exit action.
     */
    public final int action;

    public MainDrawerClickListener(MainGujaratiVideoActivity activity, int action){
        this.activity =activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
      int action = this.action;
      MainGujaratiVideoActivity activity = this.activity;
        switch (action){
            case 0:
                int defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                // Cases 0 and 3 send the same extras except position, which is 4 here and 1 in
                // case 3.
                activity.startActivity((new Intent(activity, VideoPlayerGujaratiVideoActivity.class)).putExtra("position", 4).putExtra("catPosition", -1).putExtra("isFrom", "Fav"));
                return;
            case 1:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                DrawerLayout drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Checks.throwUninitialized("drawerLayout");
                    throw null;
                } else {
                    drawerLayout.closeDrawers();
                    // The list screen gets position -1, catName "Favourites" and isFrom "Fav" for
                    // this entry.
                    activity.startActivity((new Intent(activity, VideoListGujaratiVideoActivity.class)).putExtra("position", -1).putExtra("catName", "Favourites").putExtra("isFrom", "Fav"));
                    return;
                }
            case 2:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                drawerLayout = activity.drawerLayout;
                if (drawerLayout == null) {
                    Checks.throwUninitialized("drawerLayout");
                    throw null;
                } else {
                    drawerLayout.closeDrawers();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The text joins the app_name string with a store URL ending in the package
                    // name, so package com.example.app gives ...details?id=com.example.app.
                    intent.putExtra("android.intent.extra.TEXT", "Download " + activity.getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.setType("text/plain");
                    // createChooser shows the system picker titled "Share with.." instead of going
                    // straight to a default app.
                    activity.startActivity(Intent.createChooser(intent, "Share with.."));
                    return;
                }
            case 3:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                activity.startActivity((new Intent(activity, VideoPlayerGujaratiVideoActivity.class)).putExtra("position", 1).putExtra("catPosition", -1).putExtra("isFrom", "Fav"));
                return;
            default:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                AppCompatDialog dialog = activity.exitDialog;
                Checks.checkNotNull(dialog);
                // exitDialog must already exist here; it is dismissed before finishAndRemoveTask
                // ends the activity and its task.
                dialog.dismiss();
                activity.finishAndRemoveTask();
                return;
        }
    }
}
