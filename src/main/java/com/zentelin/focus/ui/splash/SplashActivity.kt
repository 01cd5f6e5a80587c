/*
 * Runs startup work and leaves the splash once it is ready. initData starts Mobile Ads, Firebase,
 * Remote Config with XML defaults and a fetch, and the network monitor. It then observes
 * readyState through SplashReadyObserver, loads and shows an app-open ad whose events go to
 * SplashActivityListener, and posts the animation start. goToMainIfReady posts goToMainRunnable on
 * the main-thread handler so the splash stays up for at least 1.5 seconds after startTimeMillis.
 * Back presses are swallowed while an ad is showing.
 */
package com.zentelin.focus.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.ui.binding.AnimationBinding
import app.base.injection.BaseViewModelActivity
import app.splash.callbacks.SplashActivityListener
import app.splash.callbacks.SplashAnimationRunnable
import app.splash.callbacks.SplashMainRunnable
import app.splash.callbacks.SplashReadyObserver
import app.trueads.sdk.network.monitor.NetworkMonitor
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.renmerel.trueads.admob.open.AppOpenAdAdmob
import kotlin.math.abs
import app.util.AppLogger

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseViewModelActivity<AnimationBinding, SplashViewModel>() {
    companion object {
        const val defaultValue = 0

        fun goToMainIfReady(activity: SplashActivity) {
            AppLogger.log("checkGoToMain${activity.lifecycle.currentState.name}")
            // The flag is set before the lifecycle check, so it records the request even when
            // nothing gets posted.
            activity.mainScheduled = true
            // Nothing is posted unless the activity is STARTED or RESUMED.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val currentTime = System.currentTimeMillis()
                val timeElapsed =
                    abs(currentTime - activity.startTimeMillis)
                // Keep the splash on screen for at least 1.5 seconds
                if (timeElapsed >= 1500L) {
                    AppLogger.log("nextActivity$timeElapsed")
                    activity.handler.postDelayed(activity.goToMainRunnable, 200L)
                } else {
                    AppLogger.log("nextActivity 2222 $timeElapsed")
                    // For example, if 600 ms have passed, the runnable is delayed 900 ms. If 2000
                    // ms have passed, the branch above uses 200 ms.
                    activity.handler.postDelayed(
                        activity.goToMainRunnable,
                        1500L - timeElapsed
                    )
                }
            }
        }
    }

    /**
     * This is set when the activity object is constructed, and it is the reference point for the
     * minimum display time.
     */
    var startTimeMillis: Long = System.currentTimeMillis()
    /**
     * The handler is bound to the main looper, so goToMainRunnable runs on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    var mainScheduled = false
    val goToMainRunnable = SplashMainRunnable(this)

    override val layoutId: Int
        get() = R.layout.activity_splash

    override val viewModelClass: Class<SplashViewModel>
        get() = SplashViewModel::class.java

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        MobileAds.initialize(this)
        Firebase.initialize(this)

        val remoteConfig = Firebase.remoteConfig
        // An empty settings block leaves the library's default fetch settings in place.
        val configSettings = remoteConfigSettings {
        }
        // Values from the XML defaults apply until a fetched config is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { }
        NetworkMonitor.initialize(this)
        viewModel.readyState.observe(this, SplashReadyObserver(this))

        val appOpenAdAdmob = AppOpenAdAdmob.getInstance(application)
        appOpenAdAdmob.loadAndShowAd(
            admobIdOpenApp = getString(R.string.admob_id_ads_open),
            activity = this@SplashActivity,
            showOpenAdsAdmobListener = SplashActivityListener(this),
        )
        // post defers the animation start until the view's message queue runs it, after the
        // current layout pass.
        binding.animationView.post(SplashAnimationRunnable(this))
    }

    override fun onBackPressed() {
        // The flag is cleared on every back press. The press is only passed on when no app-open ad
        // is on screen.
        AppOpenAdAdmob.getInstance(App.instance).isShowAdsBack = false
        if (!AppOpenAdAdmob.getInstance(App.instance).isShowingAd) {
            super.onBackPressed()
        }
    }
}
