/*
 * When a row's video fails to play, shows the spinner and thumbnail again and logs the two error
 * codes.
 */
package app.videos;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import util.Checks;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoAdapter.VideoViewHolder holder;

    public VideoErrorListener(VideoAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoAdapter.VideoViewHolder videoViewHolder = this.holder;
        Checks.checkNotNullParameter(videoViewHolder, "this$0");
        CardView cardView = videoViewHolder.spinner;
        cardView.setVisibility(View.VISIBLE);
        ImageView imageView = videoViewHolder.thumbnail;
        imageView.setVisibility(View.VISIBLE);
        Log.e("zzzz", "setVideoData: " + what);
        Log.e("zzzz", "setVideoData: " + extra);
        // Returning true marks the error as handled, so the MediaPlayer does not go on to call the
        // completion listener, which would otherwise restart the failed clip.
        return true;
    }
}
