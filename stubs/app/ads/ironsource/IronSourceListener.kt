// Stand-in for the in-house ad SDK (app.ads.ironsource.IronSourceListener): how an ironSource
// interstitial attempt ends.
package app.ads.ironsource

interface IronSourceListener {
    fun onAdClosed()
    fun onAdShowFailed()
    fun onAdLoaded()
    fun onAdNotShown()
    fun onAdLoadFailed()
}
