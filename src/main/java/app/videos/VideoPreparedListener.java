/*
 * Once a row's video is ready, hides the spinner and thumbnail, starts playback and scales the
 * view so the clip fills it.
 */
package app.videos;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.solrovan.gujaratihdvideostatus.utils.IntroVideoViewGujaratiVideo;

import util.Checks;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoAdapter.VideoViewHolder holder;

    public VideoPreparedListener(VideoAdapter.VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        VideoAdapter.VideoViewHolder videoViewHolder = this.holder;
        Checks.checkNotNullParameter(videoViewHolder, "this$0");
        CardView cardView = videoViewHolder.spinner;
        cardView.setVisibility(View.GONE);
        ImageView imageView = videoViewHolder.thumbnail;
        imageView.setVisibility(View.GONE);
        mediaPlayer.start();

        // Scale the view along one axis so the video fills it without distortion
        float videoRatio = (float) mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight();
        IntroVideoViewGujaratiVideo videoView = videoViewHolder.videoView;
        // The scale compares the video and view aspect ratios. A 1920x1080 video in a 1080x1920
        // view gives 1.78 / 0.5625 ≈ 3.16, so the width is scaled by 3.16. A 720x1280 video in a
        // square view gives 0.5625, so the height is scaled by 1 / 0.5625 ≈ 1.78.
        float scale = videoRatio / (((float) videoView.getWidth()) / ((float) videoView.getHeight()));
        if (scale >= 1.0f) {
            videoView.setScaleX(scale);
        } else {
            videoView.setScaleY(1.0f / scale);
        }

    }

}
