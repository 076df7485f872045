/*
 * Requests an AppLovin MAX native ad. load keeps the context and container on the instance, where
 * NativeAdListener can read them, and holds the loader in a nullable field.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.data.AppData
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

class NativeAd {
    lateinit var context: Context
    lateinit var container: FrameLayout
    var nativeAdLoader: MaxNativeAdLoader? = null

    fun load(context: Context, container: FrameLayout) {
        val c = this
        c.context = context
        c.container = container
        val lpl = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            .also { it.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE) }
        // When the ID is empty, no loader is built, no request is made and nativeAdLoader stays
        // null.
        if (AppData.ACD_MAX_NATIVE_ID != "") {
            // The context must be an Activity, or this cast throws.
            nativeAdLoader = MaxNativeAdLoader(AppData.ACD_MAX_NATIVE_ID, c.context as Activity)
            nativeAdLoader?.setNativeAdListener(NativeAdListener(c))
            nativeAdLoader!!.loadAd()
        }
    }
}
