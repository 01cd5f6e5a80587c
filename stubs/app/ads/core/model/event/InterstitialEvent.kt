// Stand-in for the in-house ad SDK (app.ads.core.model.event.InterstitialEvent): asks the app to
// load an interstitial.
package app.ads.core.model.event

class InterstitialEvent(@JvmField val shouldLoad: Boolean)
