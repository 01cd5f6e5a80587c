// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk.IronSource), which is not
// served here. Nothing is ever loaded, so no interstitial is ever ready.
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.sdk.InterstitialListener

object IronSource {
    enum class AD_UNIT { INTERSTITIAL }

    @JvmStatic
    fun init(activity: Activity, appKey: String, vararg adUnits: AD_UNIT) {
    }

    @JvmStatic
    fun setInterstitialListener(listener: InterstitialListener) {
    }

    @JvmStatic
    fun loadInterstitial() {
    }

    @JvmStatic
    fun onPause(activity: Activity) {
    }

    @JvmStatic
    fun onResume(activity: Activity) {
    }
}
