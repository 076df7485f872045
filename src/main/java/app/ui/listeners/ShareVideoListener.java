/*
 * Builds and launches a video share once the media scanner has finished with a file. The share
 * attaches the URI the scanner returns, along with the activity title, a short caption and a store
 * link for this app. The variant chosen at construction only decides whether the intent is pinned
 * to one fixed package. Every branch otherwise builds the same intent and starts it through the
 * system chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import util.Checks;

public final class ShareVideoListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int variant;
    public final VideoPlayerGujaratiVideoActivity activity;

    public ShareVideoListener(VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity, int variant) {
        this.variant = variant;
        this.activity = videoPlayerGujaratiVideoActivity;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Cases 0 and 1 share to WhatsApp, any other value opens the general chooser
        switch (this.variant) {
            // Case 0 and case 1 are identical, so either value gives the restricted share.
            case 0: {
                VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // The subject and title extras both carry the activity title as a CharSequence.
                intent.putExtra("android.intent.extra.SUBJECT", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TITLE", videoPlayerGujaratiVideoActivity.getTitle());
                // The caption's store link uses getPackageName(), so it points at whatever package
                // id this build runs under.
                intent.putExtra("android.intent.extra.TEXT", "Download\ud83e\udd73\nShare\ud83d\ude80\nEnjoy\ud83e\udd29\n" + "\n\nhttps://play.google.com/store/apps/details?id=" + videoPlayerGujaratiVideoActivity.getPackageName() + "\n");
                // setPackage limits which apps can resolve the send intent, so the chooser offers
                // only activities from that one package.
                intent.setPackage("com.whatsapp");
                // The stream extra is the URI handed to onScanCompleted, so the attachment is the
                // media store entry for the scanned file rather than its path.
                intent.putExtra("android.intent.extra.STREAM", uri);
                // These flags go on the inner send intent; startActivity receives the chooser
                // intent built on the next line.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                videoPlayerGujaratiVideoActivity.startActivity(Intent.createChooser(intent, "Share Video..."));
                return;
            }
            case 1: {
                VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TITLE", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TEXT", "Download\ud83e\udd73\nShare\ud83d\ude80\nEnjoy\ud83e\udd29\n" + "\n\nhttps://play.google.com/store/apps/details?id=" + videoPlayerGujaratiVideoActivity.getPackageName() + "\n");
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                videoPlayerGujaratiVideoActivity.startActivity(Intent.createChooser(intent, "Share Video..."));
                return;
            }
            // This branch matches the two above except that it has no setPackage call.
            default: {
                VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TITLE", videoPlayerGujaratiVideoActivity.getTitle());
                intent.putExtra("android.intent.extra.TEXT", "Download\ud83e\udd73\nShare\ud83d\ude80\nEnjoy\ud83e\udd29\n" + "\n\nhttps://play.google.com/store/apps/details?id=" + videoPlayerGujaratiVideoActivity.getPackageName() + "\n");
                // With no package set, any installed app that accepts a video SEND can appear in
                // the chooser.
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                videoPlayerGujaratiVideoActivity.startActivity(Intent.createChooser(intent, "Share Video..."));
                return;
            }
        }
    }
}
