/*
 * Shares a just-scanned video into a single fixed package. When the scanner reports completion, it
 * builds a video send intent with the activity title, a caption with a store link and the scanned
 * file's URI, then starts it through the system chooser. It has no variant and always targets the
 * same package.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import util.Checks;

public final class ShareVideoWhatsAppListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoPlayerGujaratiVideoActivity activity;

    public ShareVideoWhatsAppListener(VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity) {
        this.activity = videoPlayerGujaratiVideoActivity;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
        int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
        Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.SUBJECT", videoPlayerGujaratiVideoActivity.getTitle());
        intent.putExtra("android.intent.extra.TITLE", videoPlayerGujaratiVideoActivity.getTitle());
        intent.putExtra("android.intent.extra.TEXT", "Download\ud83e\udd73\nShare\ud83d\ude80\nEnjoy\ud83e\udd29\n" + "\n\nhttps://play.google.com/store/apps/details?id=" + videoPlayerGujaratiVideoActivity.getPackageName() + "\n");
        // Because the package is restricted, the chooser lists only that app's share targets.
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The chooser is started from the activity passed in at construction.
        videoPlayerGujaratiVideoActivity.startActivity(Intent.createChooser(intent, "Share Video..."));
    }
}
