// Stand-in for the AppLovin MAX native ad loader: no network and no real ad; loading hands the
// listener a plain coloured box with the words "Sponsored ad" for any non-empty ad unit id.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private final Activity activity;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
        this.activity = activity;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (adUnitId.isEmpty()) {
            listener.onNativeAdLoadFailed(adUnitId, () -> "No ad unit id");
            return;
        }
        TextView view = new TextView(activity);
        view.setText("Sponsored ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(activity, 120)));
        MaxAd ad = () -> adUnitId;
        listener.onNativeAdLoaded(view, ad);
    }
}
