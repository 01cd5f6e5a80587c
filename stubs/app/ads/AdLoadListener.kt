// Stand-in for the in-house ad SDK (app.ads.AdLoadListener): the outcome of an app-open ad load as
// the splash screen hears it.
package app.ads

interface AdLoadListener {
    fun onLoadSuccess()
    fun onLoadFailed()
    fun onTimeout()
    fun onSkip()
}
