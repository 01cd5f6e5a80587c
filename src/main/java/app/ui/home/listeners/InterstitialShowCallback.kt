/*
 * Handles a tap on a focus list item. Until the permission flag is stored, it opens the permission
 * sheet, and a grant there posts the tapped focus item. Otherwise it saves the index on the
 * fragment and shows an interstitial ad. The timestamp saved under type_ads_ironsrc_interstitial
 * decides the network: after 20 seconds, AdMob is tried first with IronSource as fallback; before
 * that, only IronSource is used.
 */
package app.ui.home.listeners

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.zentelin.focus.App
import com.zentelin.focus.ui.main.home.FragmentHome
import app.ads.interstitial.InterstitialAdManager
import app.ads.interstitial.FullScreenCallback
import app.ads.core.ironsource.InterstitialAds
import app.ads.AdsHelper
import app.base.injection.AdmobInterstitialListener
import app.base.injection.IronSourceInterstitialListener
import app.focus.adapter.FocusIosAdapter
import app.ui.dialog.PermissionSheetFragment
import app.util.AppLogger

internal class InterstitialShowCallback(private val fragment: FragmentHome) : FocusIosAdapter.ItemClickListener {
    override fun onItemClick(pos: Int) {
        if (!App.getPrefs().getBoolean("FIRST_SHOW_PERMISSION", false)) {
            PermissionSheetFragment().also {
                it.type = "TYPE_ITEM_FOCUS"
                it.listener = ItemFocusCallback(fragment, pos)
                it.show(fragment.childFragmentManager, null)
            }
            return
        }
        // Saved before any ad is shown; the permission path passes pos to its callback instead.
        fragment.pendingIndex = pos
        val activity = fragment.requireActivity()
        val admobListener = AdmobInterstitialListener(fragment)

        val ironSourceListener = IronSourceInterstitialListener(fragment)

        Firebase.remoteConfig
        var isShowInterleaved = false
        // This first check passes false; if it fails, isShowInterleaved stays false and IronSource
        // is shown.
        if (AdsHelper.canShowAds(activity, false)) {
            // Time elapsed since the value stored for the IronSource interstitial
            val deltaTime = Math.abs(
                System.currentTimeMillis() - activity.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
                    .getLong("type_ads_ironsrc_interstitial", 30000L)
            )
            AppLogger.log("checkInterstitialAdmobIronSrcInterleaved deltaTime $deltaTime")
            // With nothing stored, the default 30000 makes deltaTime roughly the current epoch
            // millis, so this passes. With a value stored 5000 ms ago, deltaTime is 5000 and
            // IronSource is used. Math.abs treats a future timestamp like a past one.
            if (deltaTime >= 20000L) {
                isShowInterleaved = true
            }
        }
        if (isShowInterleaved) {
            // If this check fails, onAdClosed runs directly, so the flow continues as though an ad
            // had closed.
            if (AdsHelper.canShowAds(activity, AdsHelper.isAdmobEnabled())) {
                // The callback is attached before show so that closing the loaded AdMob ad reaches
                // admobListener. With no AdMob ad loaded, IronSource is shown instead.
                if (InterstitialAdManager.mInterstitialAd != null) {
                    InterstitialAdManager.mInterstitialAd?.fullScreenContentCallback = FullScreenCallback(activity, admobListener)
                    InterstitialAdManager.mInterstitialAd?.show(activity)
                } else {
                    InterstitialAds.show(activity, ironSourceListener)
                }
            } else {
                admobListener.onAdClosed()
            }
        } else {
            InterstitialAds.show(activity, ironSourceListener)
        }
    }

    /**
     * Posts the focus item at the captured index once the sheet reports a grant; that index must
     * still fall within App.focusList.
     */
    private class ItemFocusCallback(private val fragment: FragmentHome, private val index: Int) :
        PermissionSheetFragment.PermissionGrantedListener {
        override fun onPermissionGranted() {
            fragment.mainViewModel.focusItem.postValue(App.focusList[index])
        }
    }
}
