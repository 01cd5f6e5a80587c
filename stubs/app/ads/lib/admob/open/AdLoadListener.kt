// Stand-in for the in-house ad SDK (app.ads.lib.admob.open.AdLoadListener): what AppOpenAdAdmob
// tells its listener after an app-open ad.
package app.ads.lib.admob.open

interface AdLoadListener {
    fun onAdDismissed()
    fun onAdUnavailable()
}
