/*
 * Handles the two buttons of a dialog on the main screen by action. Action 0 checks the needed
 * storage or video permission and requests it with code 11 if it is missing. Otherwise it picks
 * the download folder for the OS version, stores it in activity.downloadDir and creates it when
 * absent. Any other action records in the "Disclaimer" preferences that isDone is true. Every path
 * ends by dismissing the dialog.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;

import java.io.File;

import app.status.StoragePaths;
import util.Checks;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final int action;
    public final MainGujaratiVideoActivity activity;
    public final AppCompatDialog alertDialog;

    public StoragePermissionClickListener(MainGujaratiVideoActivity activity, AppCompatDialog alertDialog, int action) {
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        int idx = this.action;
        MainGujaratiVideoActivity activity = this.activity;
        AppCompatDialog alertDialog = this.alertDialog;
        File downloadPath;
        switch (idx) {
            case 0:
                int defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                Checks.checkParameterNotNull(alertDialog, "$alertDialog");
                boolean isAllGranted = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 only READ_MEDIA_VIDEO decides the outcome, although the
                    // request below also lists the older storage permissions; 0 is
                    // PackageManager.PERMISSION_GRANTED.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") != 0) {
                        isAllGranted = false;
                    }
                    if (!isAllGranted) {
                        // The result comes back to the activity under request code 11; the folder
                        // is not set up on this click.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE" ,"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_VIDEO"}, 11);
                        alertDialog.dismiss();
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    isAllGranted = false;
                    if (!isAllGranted) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE" ,"android.permission.READ_EXTERNAL_STORAGE"}, 11);
                        alertDialog.dismiss();
                        return;
                    }
                }
                // Android 11 and up use StoragePaths.downloadFolderPath, older versions
                // StoragePaths.statusFolderPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    downloadPath = new File(StoragePaths.downloadFolderPath);
                } else {
                    downloadPath = new File(StoragePaths.statusFolderPath);
                }
                activity.downloadDir = downloadPath;
                if (!downloadPath.exists()) {
                    File file = activity.downloadDir;
                    Checks.checkNotNull(file);
                    // mkdir creates only the last path segment, so a folder whose parent is
                    // missing is not made.
                    file.mkdir();
                    String str = "zzzz";
                    // The logged false means the folder was absent when checked, not that mkdir
                    // failed.
                    Log.e(str, "downloadVideo: false");
                    alertDialog.dismiss();
                    return;
                }
                String str2 = "zzzz";
                Log.e(str2, "downloadVideo: true");
                alertDialog.dismiss();
                return;
            default:
                defaultIndex = MainGujaratiVideoActivity.DEFAULT_INDEX;
                Checks.checkParameterNotNull(activity, "this$0");
                Checks.checkParameterNotNull(alertDialog, "$alertDialog");

                android.content.SharedPreferences mPrefs = activity.getSharedPreferences("Disclaimer", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor mEditor = mPrefs.edit();
                mEditor.putBoolean("isDone", true);
                // apply writes the flag to disk in the background, while the in-memory value is
                // visible to later reads at once.
                mEditor.apply();
                alertDialog.dismiss();
        }
    }
}
