/*
 * Loads and shows an AdMob app-open ad, using activity and process lifecycle events to decide when
 * a show is allowed. loadAndShowAd records the splash activity as currentActivity, marks a cold
 * start and, once the ad loads, wraps the caller's listener into adListener and tries to show it
 * at once. Activity callbacks react only for currentActivity: resume sets isResumed and posts
 * showAdRunnable, pause cancels it and clears isResumed. A process ON_RESUME schedules a delayed
 * show, but not during a cold start. Dismissal clears the ad, so each loaded ad is shown at most
 * once.
 */
package com.renmerel.trueads.admob.open

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

import app.ads.lib.admob.open.AdLoadListener
import app.ads.lib.admob.open.ShowAdDelayedRunnable
import app.ads.lib.admob.open.ShowAdRunnable

import app.util.AppLogger

import java.util.Date
import kotlin.math.abs

@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class AppOpenAdAdmob(context: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver, LifecycleEventObserver {
    /**
     * Null until a load succeeds and again after dismissal; showAd dereferences it with !!, so it
     * should only be reached after isAdAvailable returned true.
     */
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Millisecond time of the last successful load, checked against the 4-hour limit in
     * isAdAvailable.
     */
    var loadTime: Long = 0
    var isResumed = false
    /**
     * Set in showAd and cleared on dismissal or a failed show; while true, showAd returns at once.
     */
    var isShowingAd = false
    /**
     * Set by loadAndShowAd; while true, onActivityResumed takes the timeout path and
     * scheduleShowAd does nothing.
     */
    var isColdStart = false
    var currentActivity: Activity? = null
    var adListener: AdLoadListener? = null
        set(value) {
            field = value
        }
    val handler = Handler(Looper.getMainLooper())
    var isShowAdsBack: Boolean = true
    var showOnResume: Boolean = true
    /**
     * Starts at construction time; onActivityResumed measures elapsed time from it.
     */
    var lastBackgroundTime = System.currentTimeMillis()
    var application: Application

    /**
     * Loads the app-open ad for the splash activity. A loaded ad is shown over it while it is
     * resumed, and its dismissal (or no show) is reported as success (or failure); a failed load
     * reports failure.
     */
    fun loadAndShowAd(admobIdOpenApp: String, activity: Activity, showOpenAdsAdmobListener: app.ads.AdLoadListener) {
        // Set before loading, so the lifecycle callbacks for this activity are tracked while the
        // ad loads.
        currentActivity = activity
        isColdStart = true
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
                // adListener is assigned only after a successful load, and showAdIfAvailable
                // requires it to be non-null before showing.
                adListener = object : AdLoadListener {
                    override fun onAdDismissed() = showOpenAdsAdmobListener.onLoadSuccess()
                    override fun onAdUnavailable() = showOpenAdsAdmobListener.onLoadFailed()
                }
                showAdIfAvailable(activity, true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                AppLogger.log("loadAppOpenAd failed ${loadAdError.message}")
                showOpenAdsAdmobListener.onLoadFailed()
            }
        }
        // Loads with the Application context; loadCallback was assigned just above, so the !!
        // cannot fail here.
        AppOpenAd.load(application, admobIdOpenApp, AdRequest.Builder().build(), loadCallback!!)
    }

    fun isCurrentActivity(target: Activity): Boolean {
        return currentActivity != null && currentActivity == target
    }

    /** Check if ad exists and can be shown. */
    fun isAdAvailable(): Boolean {
        // 4 * 3600_000 = 14,400,000 ms, so an ad loaded that long ago or longer counts as
        // unavailable.
        return appOpenAd != null && Date().time - loadTime < 4 * 3600_000
    }

    fun showAdIfAvailable(activity: Activity, showOnResume: Boolean) {
        AppLogger.log("showAdOpenIfAvailable $adListener currentActivity $currentActivity ${this.showOnResume}")
        if (isAdAvailable()) {
            // The parameter shadows the field, so the check below reads the argument; the field
            // only keeps the last value, which the first log line prints.
            this.showOnResume = showOnResume
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // Clearing the ad makes isAdAvailable false, so a further show needs a new
                    // load.
                    appOpenAd = null
                    isShowingAd = false
                    adListener?.onAdDismissed()
                    adListener = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Only the showing flag is reset; adListener is kept and not notified.
                    isShowingAd = false
                    Log.d("AppOpenAdAdmob", "onAdFailedToShowFullScreenContent ${adError.message}")
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            AppLogger.log("showAdOpenIfAvailable $adListener currentActivity $currentActivity resume $isResumed")
            // All three must hold: a listener from a completed load, a show requested on resume,
            // and currentActivity resumed; otherwise nothing is shown and the ad stays loaded.
            if (adListener != null && showOnResume && isResumed) {
                // isResumed tracks only currentActivity, so for an AppCompatActivity the passed
                // activity's own lifecycle must also be at least RESUMED.
                if (activity is AppCompatActivity) {
                    val stateCurrent = activity.lifecycle.currentState
                    AppLogger.log("showAdOpenIfAvailable $adListener currentActivity $currentActivity resume $isResumed state ${stateCurrent.name}")
                    if (stateCurrent.isAtLeast(Lifecycle.State.RESUMED)) showAd(activity)
                } else {
                    showAd(activity)
                }
            }
        } else {
            // Unavailable (none loaded, or older than 4 hours): the listener is told once and
            // dropped, and a pending showAdRunnable is cancelled.
            adListener?.onAdUnavailable()
            if (adListener != null) {
                adListener = null
            }
            handler.removeCallbacks(showAdRunnable)
        }
    }

    fun showAd(activity: Activity) {
        AppLogger.log("showAds $adListener currentActivity $currentActivity resume $isResumed isShowingAds $isShowingAd isShowAdsBack $isShowAdsBack")
        // Blocks a second show while one is on screen, and any show while isShowAdsBack is false.
        if (isShowingAd || !isShowAdsBack) {
            return
        }
        isShowingAd = true
        handler.removeCallbacks(showAdRunnable)
        appOpenAd!!.show(activity)
    }

    val showAdRunnable = ShowAdRunnable(this)

    fun scheduleShowAd(activity: Activity) {
        if (isColdStart) return
        // ShowAdDelayedRunnable is a separate object from showAdRunnable, so removeCallbacks in
        // showAd and onActivityPaused does not cancel this 500 ms post.
        Handler(Looper.getMainLooper()).postDelayed(ShowAdDelayedRunnable(this, activity),
            500)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isCurrentActivity(activity)) {
            currentActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (isCurrentActivity(activity)) {
            isResumed = true
            // With the default 30000 ms timeout, used when the remote value is 0 or negative: diff
            // 12000 posts after 30000 - 12000 = 18000 ms, diff 40000 posts after 200 ms, and the
            // max never lets the delay drop below 200 ms.
            val diff = abs(System.currentTimeMillis() - lastBackgroundTime)
            if (isColdStart) {
                val value = Firebase.remoteConfig.getLong("ads_admob_open_show_time_out")
                val timeOut = if (value <= 0) 30000L else value
                if (diff >= timeOut) {
                    handler.postDelayed(showAdRunnable, 200L)
                } else {
                    val value = Firebase.remoteConfig.getLong("ads_admob_open_show_time_out")
                    val timeOut = if (value <= 0) 30000L else value
                    handler.postDelayed(showAdRunnable, Math.max(timeOut - diff, 200L))
                }
            } else {
                scheduleShowAd(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isCurrentActivity(activity)) {
            // Cancels a pending show so the ad is not shown over a paused activity.
            handler.removeCallbacks(showAdRunnable)
            isResumed = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (isCurrentActivity(activity)) {
            isShowAdsBack = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.log("onStateChanged $adListener currentActivity $currentActivity resume $isResumed event $event ")
        // Process-wide resume, for example when the app returns from the background, schedules a
        // show for whichever activity is current.
        if (event == Lifecycle.Event.ON_RESUME) {
            currentActivity?.also {
                scheduleShowAd(it)
            }
        }
    }

    init {
        // Registering here means every activity's callbacks reach this object for the life of the
        // process.
        context.registerActivityLifecycleCallbacks(this)
        application = context
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        @JvmStatic
        @SuppressLint("StaticFieldLeak")
        var instance: AppOpenAdAdmob? = null

        /**
         * One instance per process: a second one would double every lifecycle callback.
         */
        @JvmStatic
        fun getInstance(application: Application): AppOpenAdAdmob {
            return instance ?: AppOpenAdAdmob(application).also { instance = it }
        }
    }
}
