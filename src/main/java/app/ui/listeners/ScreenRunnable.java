package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.solrovan.gujaratihdvideostatus.activity.MainGujaratiVideoActivity;
import com.solrovan.gujaratihdvideostatus.activity.VideoListGujaratiVideoActivity;

import util.Checks;

/**
 * The main and list screens' posted work. 5 (main) and 7 (list) end the wait before a navigation:
 * the progress card hides, then the loaded interstitial shows and its listener navigates when it
 * closes, or with none ready the screen navigates at once. 8 syncs the main screen's drawer toggle.
 */
public final class ScreenRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final int variant;

    public ScreenRunnable(AppCompatActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 5: {
                MainGujaratiVideoActivity mainActivity = (MainGujaratiVideoActivity) activity;
                Checks.checkParameterNotNull(mainActivity, "this$0");
                mainActivity.mainPbLayoput.setVisibility(View.GONE);
                MaxInterstitialAd ad = mainActivity.interstitialAd;
                if (ad != null && ad.isReady()) {
                    ad.showAd();
                } else {
                    mainActivity.openNextScreen();
                }
                return;
            }
            case 7: {
                VideoListGujaratiVideoActivity listActivity = (VideoListGujaratiVideoActivity) activity;
                Checks.checkParameterNotNull(listActivity, "this$0");
                listActivity.progressLayout.setVisibility(View.GONE);
                MaxInterstitialAd ad = listActivity.interstitialAd;
                if (ad != null && ad.isReady()) {
                    ad.showAd();
                } else {
                    listActivity.openVideoPlayer();
                }
                return;
            }
            default: {
                MainGujaratiVideoActivity mainActivity = (MainGujaratiVideoActivity) activity;
                Checks.checkParameterNotNull(mainActivity, "this$0");
                mainActivity.drawerToggle.syncState();
            }
        }
    }
}
