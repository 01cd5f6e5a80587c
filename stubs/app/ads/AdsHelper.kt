// Stand-in for the in-house ad SDK (app.ads.AdsHelper). Ads are never allowed here, so callers take
// their no-ad paths.
package app.ads

import android.app.Activity

object AdsHelper {
    @JvmStatic
    fun canShowAds(activity: Activity, isAdmob: Boolean): Boolean = false

    @JvmStatic
    fun isAdmobEnabled(): Boolean = false
}
