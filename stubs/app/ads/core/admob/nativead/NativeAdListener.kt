// Stand-in for the in-house ad SDK (app.ads.core.admob.nativead.NativeAdListener): how a native ad
// request ends.
package app.ads.core.admob.nativead

interface NativeAdListener {
    fun onAdShown()
    fun onAdLoaded()
    fun onAdFailed()
}
