// Stand-in for the in-house ad SDK (app.ads.core.admob.interstitial.InterstitialAdIds): the AdMob
// interstitial unit id the app sets at start.
package app.ads.core.admob.interstitial

object InterstitialAdIds {
    lateinit var interstitialId: String
}
