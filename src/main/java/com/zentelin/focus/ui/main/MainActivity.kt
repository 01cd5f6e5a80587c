/*
 * Hosts the main navigation graph and sets up interstitial ads from IronSource and AdMob
 * identifiers. During view setup it initialises IronSource, seeds default data through
 * MainViewModel, observes the loading state and requests the application task. Helper methods let
 * other screens block touch input for a time, recolour the system bars and start
 * NotificationListenerService. IronSource is kept in step with onPause and onResume.
 */
package com.zentelin.focus.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.core.admob.interstitial.InterstitialAdIds
import app.ads.interstitial.InterstitialLoadObserver
import app.ads.core.ironsource.InterstitialAds
import app.ads.core.loader.interstitial.InterstitialAdLoader
import app.ui.binding.MainBinding
import app.base.injection.BaseViewModelActivity
import app.focus.ui.main.coroutine.SetFlagRunnable
import app.focus.ui.main.coroutine.ViewModelLaunchObserver
import com.zentelin.focus.R
import com.zentelin.focus.services.NotificationListenerService
import com.ironsource.mediationsdk.IronSource

class MainActivity : BaseViewModelActivity<MainBinding, MainViewModel>() {

    lateinit var navController: NavController
    /**
     * Both are assigned in initData, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navHostFragmentMain: NavHostFragment
    /**
     * Holds the last intent built by startNotificationService and stays null until that method
     * runs.
     */
    var serviceIntent: Intent? = null
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    /**
     * Only blockTouchFor clears this flag, and nothing in this class sets it back to true.
     */
    var touchEnabled = true

    // While touches are blocked, every event is consumed here
    override fun dispatchTouchEvent(event: MotionEvent): Boolean =
        if (!touchEnabled) true else super.dispatchTouchEvent(event)

    override fun initView() {
        val idAppIronSource = getString(R.string.ironsrc_app_key)
        IronSource.init(this, idAppIronSource, IronSource.AD_UNIT.INTERSTITIAL)
        // Clears any earlier callback, then attaches a listener built from the application context
        // and starts loading one interstitial.
        InterstitialAds.callback = null
        IronSource.setInterstitialListener(InterstitialAds.InterstitialListener(applicationContext))
        IronSource.loadInterstitial()

        viewModel.insertIosDefault()
        viewModel.insertIosTimeDefault()

        viewModel.loading.observe(this, ViewModelLaunchObserver(this))

        viewModel.getApplicationTask(this)
    }

    override fun initData(bundle: Bundle?) {
        // The cast assumes my_nav_host_fragment_main is a NavHostFragment and throws
        // ClassCastException otherwise.
        navHostFragmentMain = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment_main) as NavHostFragment
        navController = navHostFragmentMain.navController
        InterstitialAdIds.interstitialId = getString(R.string.admob_id_interstitial)
        InterstitialAdLoader.getState().observe(this, InterstitialLoadObserver(this))
    }

    override val layoutId: Int get() = R.layout.activity_main

    override val viewModelClass: Class<MainViewModel> get() = MainViewModel::class.java

    /**
     * Touches stop at once. The runnable is posted to the main looper and runs no sooner than
     * timeInMs later, widened to Long; for example, 500 schedules it half a second out.
     */
    fun blockTouchFor(timeInMs: Int) {
        touchEnabled = false
        Handler(Looper.getMainLooper()).postDelayed(SetFlagRunnable(this), timeInMs.toLong())
    }

    /**
     * statusBarColor is a colour resource id. It is resolved through ContextCompat and applied to
     * both the status bar and the navigation bar.
     */
    fun applyStatusBarColor(statusBarColor: Int) {
        window.statusBarColor = ContextCompat.getColor(applicationContext, statusBarColor)
        window.navigationBarColor = ContextCompat.getColor(applicationContext, statusBarColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val decor = window.decorView
            var flags = decor.systemUiVisibility
            // Weighted luma of the navigation bar color set above, e.g. red 255, green 0, blue 0
            // gives 1 - 76.2/255 ≈ 0.70, so the light navigation flag is cleared. Below 0.5 it is set.
            val navigationBarColor = window.navigationBarColor
            val percentDarkness = 1 - (0.299 * Color.red(navigationBarColor) + 0.587 * Color.green(navigationBarColor) + 0.114 * Color.blue(navigationBarColor)) / 255
            // Dark bars clear the light-navigation flag so the bar icons draw light. Lighter bars
            // set it so the icons draw dark.
            flags = if (percentDarkness >= 0.5) flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            else flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            decor.systemUiVisibility = flags
        }
        val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Also hides the soft keyboard. It uses the focused view's window token or, when nothing
        // has focus, the token of a new unattached View.
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    fun startNotificationService() {
        serviceIntent = Intent(
            baseContext, NotificationListenerService::class.java
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    override fun onPause() {
        super.onPause()
        // IronSource is told of each pause and resume so that it tracks the activity lifecycle.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

}
