/*
 * Turns a tap on a video row's action view into a call on the owning VideoAdapter's listener,
 * choosing the call from the type fixed at construction and, for non-zero types, from the
 * adapter's source. Position and video are captured when the listener is made, so they describe
 * the row as it was bound.
 */
package app.videos;

import android.view.View;

import model.VideoItem;
import util.Checks;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int type;
    public final VideoAdapter adapter;
    public final int position;
    public final VideoItem videoModel;

    public VideoActionClickListener(VideoAdapter videoAdapter, int position, VideoItem videoItem, int type) {
        this.type = type;
        this.adapter = videoAdapter;
        this.position = position;
        this.videoModel = videoItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        VideoItem videoItem = this.videoModel;
        VideoAdapter videoAdapter = this.adapter;
        // Type 0 always means download; any other value is handled the same way as 1.
        switch (type) {
            case 0:
                Checks.checkNotNullParameter(videoAdapter, "this$0");
                Checks.checkNotNullParameter(videoItem, "$videoModel");
                videoAdapter.listener.onItemDownload(position, videoItem);
                return;
            default:
                Checks.checkNotNullParameter(videoAdapter, "this$0");
                Checks.checkNotNullParameter(videoItem, "$videoModel");
                // With source "download" the same view acts as favourite, otherwise as share; for
                // example type 1 on a list with any other source calls onItemShare.
                boolean isDownload = Checks.areEqual(videoAdapter.source, "download");
                VideoAdapter.OnVideoItemListener onVideoItemListener = videoAdapter.listener;
                if (isDownload) {
                    onVideoItemListener.onItemFavorite(videoItem);
                    return;
                } else {
                    onVideoItemListener.onItemShare(position, videoItem);
                    return;
                }
        }
    }
}
