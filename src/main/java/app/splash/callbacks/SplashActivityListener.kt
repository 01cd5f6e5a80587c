/*
 * Passes ad load success, failure and timeout to SplashActivity.goToMainIfReady with the held
 * activity.
 */
package app.splash.callbacks

import app.ads.AdLoadListener
import com.zentelin.focus.ui.splash.SplashActivity

class SplashActivityListener(
    private val activity: SplashActivity
) : AdLoadListener {

    override fun onLoadSuccess() {
        SplashActivity.goToMainIfReady(activity)
    }

    override fun onLoadFailed() {
        SplashActivity.goToMainIfReady(activity)
    }

    override fun onTimeout() {
        SplashActivity.goToMainIfReady(activity)
    }

    /**
     * A skip makes no call.
     */
    override fun onSkip() {}
}
