/*
 * Handles row taps for two different adapters, holding the adapter as a plain RecyclerView.Adapter
 * and casting it by type. Type 0 belongs to VideoListAdapter and calls its onVideoItemClick; any
 * other type belongs to VideoAdapter and, depending on that adapter's source, starts either a
 * WhatsApp share or playback.
 */
package app.videos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.VideoItem;
import util.Checks;

public final class VideoItemClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final VideoItem videoModel;
    /**
     * Its concrete class must match type: 0 needs a VideoListAdapter and any other value a
     * VideoAdapter, or onClick throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;

    public VideoItemClickListener(RecyclerView.Adapter recyclerAdapter, int position, VideoItem videoItem, int type) {
        this.type = type;
        this.position = position;
        this.videoModel = videoItem;
        this.adapter = recyclerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter.OnVideoItemListener onVideoItemListener;
        int type = this.type;
        int position = this.position;
        VideoItem videoItem = this.videoModel;
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        switch (type) {
            case 0:
                VideoListAdapter videoListAdapter = (VideoListAdapter) recyclerAdapter;
                Checks.checkNotNullParameter(videoListAdapter, "this$0");
                Checks.checkNotNullParameter(videoItem, "$videoModel");
                videoListAdapter.listener.onVideoItemClick(position, videoItem);
                return;
            default:
                VideoAdapter videoAdapter = (VideoAdapter) recyclerAdapter;
                Checks.checkNotNullParameter(videoAdapter, "this$0");
                Checks.checkNotNullParameter(videoItem, "$videoModel");
                boolean isDownload = Checks.areEqual(videoAdapter.source, "download");
                onVideoItemListener = videoAdapter.listener;
                // On a list whose source is "download" the row tap shares to WhatsApp instead of
                // playing; with any other source the same tap calls onItemPlay.
                if (isDownload) {
                    onVideoItemListener.onItemWhatsappShare(videoItem);
                    return;
                } else {
                    onVideoItemListener.onItemPlay(position, videoItem);
                    return;
                }
        }
    }
}
