/*
 * Handles a tap on a video row's favourite button: it asks the adapter whether the video is
 * already a favourite, sets the button icon from that answer and passes the same answer to the
 * adapter's listener through onFavoriteChanged.
 */
package app.videos;

import android.view.View;

import com.solrovan.gujaratihdvideostatus.R;
import model.VideoItem;
import util.Checks;

public final class FavoriteClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoItem videoModel;
    public final VideoAdapter.VideoViewHolder holder;

    /**
     * The fourth argument is not stored.
     */
    public FavoriteClickListener(VideoAdapter videoAdapter, VideoItem videoItem, VideoAdapter.VideoViewHolder videoViewHolder, int ignored) {
        this.adapter = videoAdapter;
        this.videoModel = videoItem;
        this.holder = videoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean favorite;
        VideoAdapter videoAdapter = this.adapter;
        Checks.checkNotNullParameter(videoAdapter, "this$0");
        VideoItem videoItem = this.videoModel;
        Checks.checkNotNullParameter(videoItem, "$videoModel");
        VideoAdapter.VideoViewHolder videoViewHolder = this.holder;
        Checks.checkNotNullParameter(videoViewHolder, "$holder1");
        // The flag reported below is the state read here, before any change; this class updates
        // nothing but the icon.
        if (videoAdapter.isFavorite(videoItem)) {
            videoViewHolder.favButton.setImageResource(R.drawable.fav);
            favorite = true;
        } else {
            videoViewHolder.favButton.setImageResource(R.drawable.fav_fill);
            favorite = false;
        }
        videoAdapter.listener.onFavoriteChanged(videoItem, favorite);
    }
}
