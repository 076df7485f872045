/*
 * run performs blocking network and file I/O. It posts every UI step to the main thread through
 * one Handler, so those steps run in the order they were posted. The download address is the
 * settings' video base address plus the item's file name, and the bytes go into file. On failure
 * the file is deleted, the progress dialog is dismissed, and InterstitialRunnable variant 1 is
 * posted. On success the dialog is dismissed and the file goes to the media scanner, with a
 * listener chosen by mode.
 */
package app.tasks;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.status.StoragePaths;
import app.status.UiState;
import app.text.UrlFormatter;
import app.ui.listeners.InterstitialRunnable;
import app.ui.listeners.ProgressUpdateRunnable;
import app.ui.listeners.ShareVideoAltListener;
import app.ui.listeners.ShareVideoListener;
import app.utils.Counter;
import model.VideoItem;

/**
 * Fetches a video into a file on its own thread while the progress dialog counts up. Mode 3 then
 * shares it through ShareVideoAltListener, 7 through ShareVideoListener, and 8 (a download) has
 * it listed and raises the backend's download count.
 */
public final class VideoFileTask implements Runnable {
    public final VideoPlayerGujaratiVideoActivity activity;
    public final int mode;
    public final File file;
    /**
     * Captured at construction, so later changes to the activity's selected item do not affect
     * this download.
     */
    public final VideoItem videoItem;

    /**
     * Uses a file chosen by the caller and the activity's selected item at the time of
     * construction.
     */
    public VideoFileTask(VideoPlayerGujaratiVideoActivity activity, int mode, File file) {
        this.activity = activity;
        this.mode = mode;
        this.file = file;
        this.videoItem = activity.selectedItem;
    }

    public VideoFileTask(VideoItem videoItem, int mode, VideoPlayerGujaratiVideoActivity activity) {
        this.activity = activity;
        this.mode = mode;
        this.videoItem = videoItem;
        // The same folder choice as downloadVideo, so the file is found there again.
        String folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? StoragePaths.downloadFolderPath : StoragePaths.statusFolderPath;
        // For fileName "a b.mp4" this gives folder + "/a b.mp4": the space stays in the file path,
        // and only the download address encodes it.
        this.file = new File(folder + "/" + videoItem.fileName);
    }

    @Override
    public final void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            fetch(mainHandler);
        } catch (IOException e) {
            // No partial file is left behind.
            file.delete();
            // The dismissal and the interstitial are posted separately but run in this order on
            // the main thread.
            mainHandler.post(() -> activity.dismissProgressDialog());
            mainHandler.post(new InterstitialRunnable(activity, 1));
            return;
        }
        mainHandler.post(() -> {
            activity.dismissProgressDialog();
            String[] paths = new String[]{file.getAbsolutePath()};
            // Every mode other than 3 and 7, not only 8, takes the download branch: the file is
            // scanned without a listener and the count is raised.
            switch (mode) {
                case 3:
                    MediaScannerConnection.scanFile(activity, paths, null, new ShareVideoAltListener(activity, 0));
                    break;
                case 7:
                    MediaScannerConnection.scanFile(activity, paths, null, new ShareVideoListener(activity, 0));
                    break;
                default:
                    MediaScannerConnection.scanFile(activity, paths, null, null);
                    // activity.position is read when this block runs on the main thread, not when
                    // the task was created.
                    activity.increaseDownloadCount(activity.position, videoItem.id);
            }
        });
    }

    private void fetch(Handler mainHandler) throws IOException {
        // UrlFormatter only turns spaces into %20, so every other character of fileName goes into
        // the address unchanged.
        HttpURLConnection connection = (HttpURLConnection) new URL(UrlFormatter.format(UiState.DEFAULT.videoBaseUrl + videoItem.fileName)).openConnection();
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(15_000);
        try {
            // An error status throws before the output file is opened or written.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length; the check below then skips progress
            // updates.
            int total = connection.getContentLength();
            // The counter is shared with each posted ProgressUpdateRunnable, which reads the live
            // count when it runs, not the value at the time of posting.
            Counter counter = new Counter();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Holds the last percentage posted; starting at -1 makes the first chunk post even
                // at 0 %.
                int shown = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    counter.count += n;
                    // A reply of unknown length shows no percentage.
                    if (total > 0 && counter.count * 100 / total != shown) {
                        // With total 1000000 and a count of 25000, 25000 * 100 / 1000000 = 2, so a
                        // new post happens only when the whole-number percentage changes.
                        shown = counter.count * 100 / total;
                        mainHandler.post(new ProgressUpdateRunnable(activity, counter, total, 0));
                    }
                }
            }
        } finally {
            // Releases the connection whether the copy finished or threw.
            connection.disconnect();
        }
    }
}
