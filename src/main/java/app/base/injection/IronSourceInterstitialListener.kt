/*
 * Logs each IronSource interstitial event and sends close, show failure, not shown and load
 * failure to the owner's onInterstitialClosed, so the screen resumes whatever the outcome.
 */
package app.base.injection

import app.ads.ironsource.IronSourceListener
import app.util.AppLogger

class IronSourceInterstitialListener(private val owner: BaseScreenFragment<*, *>) :
    IronSourceListener {

    override fun onAdClosed() {
        AppLogger.log("onInterstitialAdsIronSourceClose")
        owner.onInterstitialClosed()
    }

    override fun onAdShowFailed() {
        AppLogger.log("onInterstitialAdsIronSourceShowFail")
        owner.onInterstitialClosed()
    }

    /**
     * A successful load only logs; the screen keeps waiting until the ad closes or fails.
     */
    override fun onAdLoaded() {
        AppLogger.log("onInterstitialAdsIronSourceLoaded")
    }

    override fun onAdNotShown() {
        AppLogger.log("onInterstitialAdsIronSourceNotShow")
        owner.onInterstitialClosed()
    }

    override fun onAdLoadFailed() {
        AppLogger.log("onLoadFailInterstitialAdsIronSource")
        owner.onInterstitialClosed()
    }
}
