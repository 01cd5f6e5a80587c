/*
 * Logs each interstitial ad outcome and sends a close, a failed load and a not-shown ad alike to
 * the owner's onInterstitialClosed, so the screen resumes the same way in each case.
 */
package app.base.injection

import app.ads.interstitial.InterstitialListener
import app.util.AppLogger

class AdmobInterstitialListener(private val owner: BaseScreenFragment<*, *>) :
    InterstitialListener {

    override fun onAdClosed() {
        AppLogger.log("onInterstitialAdsAdmobClose")
        owner.onInterstitialClosed()
    }

    override fun onAdLoadFailed() {
        AppLogger.log("onLoadFailInterstitialAdsAdmob")
        owner.onInterstitialClosed()
    }

    fun onInterstitialNotShown() {
        owner.onInterstitialClosed()
        AppLogger.log("onInterstitialAdsNotShow")
    }
}
