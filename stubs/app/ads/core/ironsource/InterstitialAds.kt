// Stand-in for the in-house ad SDK (app.ads.core.ironsource.InterstitialAds): the ironSource
// interstitial. The stand-in ironSource SDK never has one ready, so a show reports "not shown".
package app.ads.core.ironsource

import android.app.Activity
import android.content.Context
import app.ads.ironsource.IronSourceListener

object InterstitialAds {
    @JvmStatic
    var callback: IronSourceListener? = null

    @JvmStatic
    fun show(activity: Activity, listener: IronSourceListener) {
        listener.onAdNotShown()
    }

    class InterstitialListener(private val context: Context) : com.ironsource.mediationsdk.sdk.InterstitialListener
}
