// Stand-in for the in-house ad SDK (app.ads.interstitial.InterstitialListener): how an AdMob
// interstitial attempt ends.
package app.ads.interstitial

interface InterstitialListener {
    fun onAdClosed()
    fun onAdLoadFailed()
}
