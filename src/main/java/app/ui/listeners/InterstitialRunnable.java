package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.solrovan.gujaratihdvideostatus.activity.VideoPlayerGujaratiVideoActivity;

import app.status.UiState;
import util.Checks;

/**
 * Runs after the loading wait. Variant 0 moves on to an ad or the pending action, and any other
 * variant shows an error toast.
 */
public final class InterstitialRunnable implements Runnable {
    public final int variant;
    public final VideoPlayerGujaratiVideoActivity activity;

    public InterstitialRunnable(VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity, int variant) {
        this.variant = variant;
        this.activity = videoPlayerGujaratiVideoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        VideoPlayerGujaratiVideoActivity videoPlayerGujaratiVideoActivity = this.activity;
        switch (variant) {
            case 0: {
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                View view = videoPlayerGujaratiVideoActivity.mainProgressLayout;
                Checks.checkNotNull(view);
                // The loading view leaves the layout before the ad or the
                // pending action goes on.
                view.setVisibility(View.GONE);
                MaxInterstitialAd maxInterstitialAd = videoPlayerGujaratiVideoActivity.interstitialAd;
                // Without an ad that is loaded and ready, the pending action runs at once instead
                // of waiting.
                if (maxInterstitialAd == null || !maxInterstitialAd.isReady()) {
                    videoPlayerGujaratiVideoActivity.handlePendingAction();
                    // With ads on, the next interstitial is loaded, as after a closed ad.
                    if (UiState.DEFAULT.isLoading) {
                        videoPlayerGujaratiVideoActivity.loadMaxInterstitial();
                        return;
                    }
                    return;
                }
                MaxInterstitialAd readyAd = videoPlayerGujaratiVideoActivity.interstitialAd;
                Checks.checkNotNull(readyAd);
                readyAd.showAd();
                return;
            }
            case 1: {
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Toast.makeText(videoPlayerGujaratiVideoActivity, "There is Some Problem", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                int flag = VideoPlayerGujaratiVideoActivity.DEFAULT_FLAG;
                Checks.checkNotNullParameter(videoPlayerGujaratiVideoActivity, "this$0");
                Toast.makeText(videoPlayerGujaratiVideoActivity, "There is Some Problem", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
