/*
 * Shows an AppLovin MAX banner inside a layout the caller supplies. show stores the context and
 * container on the instance, passes the instance to BannerAdListener, adds the view and then
 * starts loading it.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.data.AppData
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

class BannerAd {
    lateinit var context: Context
    lateinit var container: RelativeLayout
    val tag = BannerAd::class.java.simpleName
    fun show(context: Context, container: RelativeLayout) {
        val c = this
        c.context = context
        c.container = container
        // The context must be an Activity, or this cast throws.
        val adView = MaxAdView(AppData.ACD_MAX_BANNER_ID, c.context as Activity)
        adView.setListener(BannerAdListener(c))
        // The height is fixed at 50 dp, converted to pixels for the screen density, and the width
        // fills the parent.
        val pxl = AppLovinSdkUtils.dpToPx(c.context, 50)
        val pxr = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, pxl)
        adView.layoutParams = pxr
        c.container.addView(adView)
        adView.loadAd()
    }
}
