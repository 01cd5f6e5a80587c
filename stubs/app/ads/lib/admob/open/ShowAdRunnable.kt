// Stand-in for the in-house ad SDK (app.ads.lib.admob.open.ShowAdRunnable): shows the app-open ad
// over the activity AppOpenAdAdmob tracks.
package app.ads.lib.admob.open

import com.renmerel.trueads.admob.open.AppOpenAdAdmob

class ShowAdRunnable(private val appOpenAdAdmob: AppOpenAdAdmob) : Runnable {
    override fun run() {
        appOpenAdAdmob.currentActivity?.let { appOpenAdAdmob.showAdIfAvailable(it, true) }
    }
}
