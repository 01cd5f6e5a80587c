/*
 * Shows the home list of focus modes with a native ad, and passes taps to listener classes that
 * receive this fragment. Launchers for the location and contacts permissions are registered during
 * construction, and their results go to callback classes. The fragment observes LiveData from its
 * own HomeViewModel and from the shared mainViewModel for the list, permissions and navigation.
 * EventBus messages received between onAttach and onDetach refill the adapter from App.focusList.
 * The adapter gets an InterstitialShowCallback, and onInterstitialClosed turns pendingIndex into a
 * posted item plus a navigation request.
 */
package com.zentelin.focus.ui.main.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.ads.core.admob.nativead.NativeAdListener
import app.ads.nativead.NativeAdManager
import app.ui.binding.FocusSettingsBinding
import app.focus.contact.MessageEvent
import app.focus.adapter.FocusIosAdapter
import app.base.injection.BaseScreenFragment
import app.ui.home.listeners.CreateEmojiClickListener
import app.ui.home.listeners.HomeAccessObserver
import app.ui.home.listeners.HomeContactsPermissionObserver
import app.ui.home.listeners.HomeItemFocusPermissionObserver
import app.ui.home.listeners.HomeListObserver
import app.ui.home.listeners.HomeNavigateFocusIosObserver
import app.ui.home.listeners.InterstitialShowCallback
import app.ui.home.listeners.LocationPermissionCallback
import app.ui.home.listeners.SettingClickListener
import app.ui.home.listeners.ContactsPermissionCallback
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentHome : BaseScreenFragment<FocusSettingsBinding, HomeViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override val viewModelClass: Class<HomeViewModel>
        get() = HomeViewModel::class.java
    override val layoutId: Int
        get() = R.layout.fragment_home

    /**
     * Position in App.focusList waiting to be opened, or -1 for none. onInterstitialClosed uses it
     * as an index without a bounds check, so it must be valid for the list at that moment.
     */
    var pendingIndex = -1

    /**
     * registerForActivityResult must be called before the fragment is created, which is why it
     * runs here. The launcher is kept so the location permission can be requested.
     */
    val locationPermissionLauncher: ActivityResultLauncher<String>
    init {
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            LocationPermissionCallback(this)
        )
    }

    /**
     * Registered during construction for the same reason. The launcher is stored so the contacts
     * permission can be requested later.
     */
    var contactsPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ContactsPermissionCallback(this)
        )
    var homeAdapter: FocusIosAdapter? = null

    /**
     * Resetting to -1 before posting navigateFocusIos stops a later interstitial close from posting the
     * same item again.
     */
    override fun onInterstitialClosed() {
        if (pendingIndex != -1) {
            // The item is posted before the navigation flag, so its update is queued first and
            // focusItem already holds it when navigateFocusIos is delivered.
            mainViewModel.focusItem.postValue(
                App.focusList[pendingIndex]
            )
            pendingIndex = -1
            mainViewModel.navigateFocusIos.postValue(true
            )
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.white)
        homeAdapter =
            FocusIosAdapter(InterstitialShowCallback(this))

        viewModel.hasAllowedPeopleLiveData.observe(
            viewLifecycleOwner,
            HomeContactsPermissionObserver(this)
        )
        mainViewModel.focusList.observe(
            viewLifecycleOwner,
            HomeListObserver(this)
        )
        mainViewModel.itemFocusPermissionGranted.observe(
            viewLifecycleOwner,
            HomeItemFocusPermissionObserver(this)
        )
        mainViewModel.customNewPermissionGranted.observe(
            viewLifecycleOwner,
            HomeAccessObserver(this)
        )
        mainViewModel.navigateFocusIos.observe(
            viewLifecycleOwner,
            HomeNavigateFocusIosObserver(this)
        )
        binding.customList.setOnClickListener(CreateEmojiClickListener(this))
        binding.imSettings.setOnClickListener(SettingClickListener(this))
        val activity = requireActivity() as AppCompatActivity
        // The three callbacks toggle the ad slot and the placeholder differently. Only onAdShown
        // also makes the frame's root visible. Both onAdLoaded and onAdFailed leave the root as it
        // was.
        NativeAdManager.showNativeAdAdmob(
            activity,
            getString(R.string.id_admob_native),
            binding.layoutFrameAd.frAdsNativeBatteryOptimize,
            2,
            true,
            object : NativeAdListener {
                override fun onAdShown() {
                    binding.layoutFrameAd.root.isVisible = true
                    binding.layoutFrameAd.frAdsNativeBatteryOptimize.isVisible = true
                    binding.layoutFrameAd.placeholder.isVisible = false
                }

                override fun onAdLoaded() {
                    binding.layoutFrameAd.frAdsNativeBatteryOptimize.isVisible = true
                    binding.layoutFrameAd.placeholder.isVisible = false
                }

                // Hides both the ad slot and the placeholder, so nothing inside the frame is shown
                // after a failure.
                override fun onAdFailed() {
                    binding.layoutFrameAd.frAdsNativeBatteryOptimize.isVisible = false
                    binding.layoutFrameAd.placeholder.isVisible = false
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here and unregistering in onDetach pairs the calls once per attachment.
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs onEvent on the main thread, so the adapter is updated from the UI thread.
     * Before initView, homeAdapter is null and the call does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Types 1, 5, 6 and 7 each refill the adapter from App.focusList. Any other type is
        // ignored.
        when (event.type) {
            1 -> {
                homeAdapter?.setItems(App.focusList)
            }

            5 -> {
                homeAdapter?.setItems(App.focusList)
            }

            6 -> {
                homeAdapter?.setItems(App.focusList)
            }

            7 ->
                homeAdapter?.setItems(App.focusList)
        }
    }
}
