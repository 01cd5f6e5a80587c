// Stand-in for the in-house ad SDK (app.ads.interstitial.FullScreenCallback): routes a shown
// AdMob interstitial's end to the app's listener. No interstitial is ever shown here.
package app.ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(private val activity: Activity, private val listener: InterstitialListener) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        InterstitialAdManager.mInterstitialAd = null
        listener.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAdManager.mInterstitialAd = null
        listener.onAdClosed()
    }
}
