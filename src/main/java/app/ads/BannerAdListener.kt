/*
 * Receives the AppLovin MAX banner view's events for one BannerAd. It logs load success, load
 * failure and display failure under the banner's tag. The display, hide, click, expand and
 * collapse events are left empty.
 */
package app.ads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class BannerAdListener(val bannerAd: BannerAd) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        Log.e(bannerAd.tag, "onAdLoaded: ")
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    /**
     * Only the error's message reaches the log, not the ad unit id that failed.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.e(bannerAd.tag, "onAdLoadFailed: " + error.message)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.e(bannerAd.tag, "onAdDisplayFailed: " + error.message)
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdCollapsed(ad: MaxAd) {
    }
}
