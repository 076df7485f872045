/*
 * Builds two absolute Gujarati-Status folder paths once at class load: one under public Downloads
 * and one at the external storage root.
 */
package app.status;

import android.os.Environment;

public final class StoragePaths {
    public static final String downloadFolderPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Gujarati-Status");
    public static final String statusFolderPath = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gujarati-Status");
}
