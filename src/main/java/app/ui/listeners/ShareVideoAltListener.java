/*
 * Runs once the media scanner finishes with a saved video. It builds a send intent that attaches
 * the scanned file's URI with the activity title, a short caption and a store link, then opens the
 * system chooser so the user can pick any app that accepts video. Both branches build the same
 * intent, so the variant has no effect on the result.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import util.Checks;

public final class ShareVideoAltListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int variant;
    public final VideoPlayerGujaratiVideoActivity activity;

    public ShareVideoAltListener(VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity, int variant) {
        this.variant = variant;
        this.activity = videoPlayerGujaratiVideoActivity;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        int variant = this.variant;
        VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
        // Case 0 and every other value run identical code.
        switch (variant) {
            case 0: {
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // The activity's title fills both the subject and the title extras, so a receiving
                // app sees the same text whichever one it reads.
                intent.putExtra("android.intent.extra.SUBJECT", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TITLE", videoPlayerGujaratiVideoActivity.getTitle());
                // The caption ends with a store link whose id is this app's package name, read at
                // run time.
                intent.putExtra("android.intent.extra.TEXT", "Download\ud83e\udd73\nShare\ud83d\ude80\nEnjoy\ud83e\udd29\n" + "\n\nhttps://play.google.com/store/apps/details?id=" + videoPlayerGujaratiVideoActivity.getPackageName() + "\n");
                // The attachment is the content URI the scanner reports for the file, not a raw
                // file path.
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // createChooser wraps the send intent, so the system lists the matching apps
                // instead of starting a default one.
                videoPlayerGujaratiVideoActivity.startActivity(Intent.createChooser(intent, "Share Video..."));
                return;
            }
            default: {
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TITLE", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TEXT", "Download\ud83e\udd73\nShare\ud83d\ude80\nEnjoy\ud83e\udd29\n" + "\n\nhttps://play.google.com/store/apps/details?id=" + videoPlayerGujaratiVideoActivity.getPackageName() + "\n");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                videoPlayerGujaratiVideoActivity.startActivity(Intent.createChooser(intent, "Share Video..."));
                return;
            }
        }
    }
}
