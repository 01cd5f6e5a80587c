// Stand-in for the in-house ad SDK (app.ads.interstitial.InterstitialAdManager): the loaded AdMob
// interstitial, if any. Loads never fill here, so it stays null.
package app.ads.interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialAdManager {
    @JvmField
    var mInterstitialAd: InterstitialAd? = null
}
