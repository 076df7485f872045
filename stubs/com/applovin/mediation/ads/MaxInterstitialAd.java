// Stand-in for the AppLovin MAX interstitial: no network and no real ad; loading succeeds at once for
// any non-empty ad unit id, and showing reports the ad as displayed and then closed.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.ad = () -> this.adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (adUnitId.isEmpty()) {
            ready = false;
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, () -> "No ad unit id");
            }
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            if (listener != null) {
                MaxError error = () -> "The ad is not ready";
                listener.onAdDisplayFailed(ad, error);
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
