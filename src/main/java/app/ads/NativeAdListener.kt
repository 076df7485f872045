/*
 * Shows a loaded MAX native ad by putting its view into the NativeAd's container and logs failed
 * loads.
 */
package app.ads

import android.util.Log
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener

class NativeAdListener(val nativeAd: NativeAd) : MaxNativeAdListener() {
    // The loaded ad view replaces whatever the container held.
    override fun onNativeAdLoaded(nativeAdView: View?, ad: MaxAd) {
        val c = nativeAd
        c.container.removeAllViews()
        c.container.addView(nativeAdView)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        // A failed load leaves the container's current views as they are.
        Log.e("zzzz", "onNativeAdLoadFailed: " + error.message)
    }
}
