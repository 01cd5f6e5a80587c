/*
 * Builds the new-automation screen. It has to be hosted by MainActivity, which tints the status
 * bar. It wires the apps, focus-time, back and location rows to listener objects, and each
 * listener is handed this fragment. The location row asks for fine location through a launcher
 * registered at construction, and NewAutomationPermissionCallback receives the grant result. Back
 * presses go to NewAutomationBackCallback. The shared automation name from mainViewModel is
 * delivered to NewAutomationNameObserver.
 */
package com.zentelin.focus.ui.main.newautomation

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.AppTimeBindingBase
import app.base.injection.BaseScreenFragment
import app.ui.newautomation.callbacks.NewAutomationAppsClickListener
import app.ui.newautomation.callbacks.NewAutomationBackCallback
import app.ui.newautomation.callbacks.NewAutomationBackClickListener
import app.ui.newautomation.callbacks.NewAutomationFocusTimeClickListener
import app.ui.newautomation.callbacks.NewAutomationViewModel
import app.ui.newautomation.callbacks.NewAutomationNameObserver
import app.ui.newautomation.callbacks.NewAutomationPermissionCallback
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity

class FragmentNewAutoMation : BaseScreenFragment<AppTimeBindingBase, NewAutomationViewModel>() {
    companion object {
        val defaultValue = 0
    }

    var focusItem: ItemFocusIos? = null

    /**
     * Activity-result registration must happen before the fragment is created, so it runs in init
     * rather than in initView. The location row launches it.
     */
    val locationPermissionLauncher: ActivityResultLauncher<String>

    init {
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NewAutomationPermissionCallback(this)
        )
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)

        // Each listener gets the fragment itself, so it can reach its binding, view models and
        // activity.
        binding.appView.setOnClickListener(NewAutomationAppsClickListener(this))
        binding.clockView.setOnClickListener(NewAutomationFocusTimeClickListener(this))
        binding.backIcon.setOnClickListener(NewAutomationBackClickListener(this))
        // The result goes to NewAutomationPermissionCallback, which opens the location screen.
        binding.locationView.setOnClickListener {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        val callback = NewAutomationBackCallback(this)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // With viewLifecycleOwner, delivery stops when the view is destroyed. A new view gets the
        // latest name again as soon as it starts observing.
        mainViewModel.automationName.observe(viewLifecycleOwner, NewAutomationNameObserver(this))
    }

    override val layoutId: Int
        get() = R.layout.fragment_new_automation

    override val viewModelClass: Class<NewAutomationViewModel>
        get() = NewAutomationViewModel::class.java
}
