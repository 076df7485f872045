package app.ui.listeners;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;

import util.Checks;

/**
 * Handles ad callbacks for the video list screen. Closing a shown ad, or failing to show it, opens
 * the player.
 */
public final class VideoListAdListener implements MaxAdListener {

    public final VideoListGujaratiVideoActivity activity;

    public VideoListAdListener(VideoListGujaratiVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Checks.checkParameterNotNull(ad, "ad");
        Log.e("zzzz", "onAdLoaded: ");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Checks.checkParameterNotNull(ad, "ad");
        Log.e("zzzz", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Checks.checkParameterNotNull(ad, "ad");
        Log.e("zzzz", "onAdHidden: ");
        // The player opens after the ad is hidden, or when it fails to display. Load failures
        // just log.
        activity.openVideoPlayer();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Checks.checkParameterNotNull(ad, "ad");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Checks.checkParameterNotNull(adUnitId, "adUnitId");
        Checks.checkParameterNotNull(error, "error");
        Log.e("zzzz", "onAdLoadFailed: " + error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Checks.checkParameterNotNull(ad, "ad");
        Checks.checkParameterNotNull(error, "error");
        Log.e("zzzz", "onAdDisplayFailed: " + error.getMessage());
        activity.openVideoPlayer();
    }
}
