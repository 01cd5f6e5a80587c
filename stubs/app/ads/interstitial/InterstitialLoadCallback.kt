// Stand-in for the in-house ad SDK (app.ads.interstitial.InterstitialLoadCallback): keeps a loaded
// interstitial in InterstitialAdManager and drops it on failure.
package app.ads.interstitial

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        InterstitialAdManager.mInterstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        InterstitialAdManager.mInterstitialAd = null
    }
}
