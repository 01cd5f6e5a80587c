// Stand-in for the in-house ad SDK (app.ads.lib.admob.open.ShowAdDelayedRunnable): shows the
// app-open ad over the given activity once the app is back in front.
package app.ads.lib.admob.open

import android.app.Activity
import com.renmerel.trueads.admob.open.AppOpenAdAdmob

class ShowAdDelayedRunnable(private val appOpenAdAdmob: AppOpenAdAdmob, private val activity: Activity) : Runnable {
    override fun run() {
        appOpenAdAdmob.showAdIfAvailable(activity, true)
    }
}
