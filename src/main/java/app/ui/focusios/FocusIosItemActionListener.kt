/*
 * Reacts to row actions in the preset's automation list. A delete starts a background store delete
 * chosen by the row's type, then removes the row from fragment.automations and refreshes the
 * adapter. Turning a row on or off sets isStart, refreshes that row and tells the fragment. A
 * change opens the matching editor and posts the preset and the row. Deletes and toggles finish by
 * restarting the notification service.
 */
package app.ui.focusios

import android.Manifest
import androidx.lifecycle.viewModelScope
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos
import app.focus.adapter.FocusScheduleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FocusIosItemActionListener(
    private val fragment: FragmentFocusIos
) : FocusScheduleAdapter.FocusActionListener {

    /**
     * The store delete runs asynchronously while the list update below runs at once, so the row
     * leaves the screen before its delete has finished.
     */
    override fun onItemDelete(position: Int) {
        val type = fragment.automations[position].typeEvent
        // A type other than APP, TIME or LOCATION gets no store delete, but its row is still
        // removed from the list.
        when (type) {
            "APP" -> {
                val viewModel = fragment.viewModel
                // Fields are copied out first because automations[position] may no longer hold this
                // item once the coroutine runs.
                val packageName = fragment.automations[position].packageName
                val nameFocus = fragment.automations[position].nameFocus
                // Dispatchers.IO keeps the delete off the main thread; the added element receives
                // any uncaught failure.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO + FocusIosAppDeleteErrorHandler(viewModel)
                ) {
                    DeleteAppAutomationAction(
                        viewModel,
                        packageName,
                        nameFocus
                    )()
                }
            }
            "TIME", "LOCATION" -> {
                val viewModel = fragment.viewModel
                // TIME and LOCATION rows are identified by lastModify and nameFocus rather than by
                // package name.
                val lastModify = fragment.automations[position].lastModify
                val nameFocus = fragment.automations[position].nameFocus
                viewModel.viewModelScope.launch(
                    Dispatchers.IO + DeleteTimeAutomationErrorHandler(viewModel)
                ) {
                    DeleteTimeAutomationAction(
                        viewModel,
                        lastModify,
                        nameFocus
                    )()
                }
            }
        }

        // Read before removeAt, which shifts every later item down one index.
        val automation = fragment.automations[position]
        // Only TIME rows go through handleTimeAutomation; LOCATION rows get no extra step here.
        if (automation.typeEvent == "TIME") {
            fragment.handleTimeAutomation(automation)
        }

        fragment.automations.removeAt(position)
        // When the preset or its colorFrame is null, setItems is skipped and the adapter is not
        // refreshed.
        fragment.currentPreset?.colorFrame?.let { colorName ->
            fragment.scheduleAdapter?.setItems(fragment.automations, colorName)
        }
        FragmentFocusIos.restartNotificationService(fragment)
    }

    override fun onItemTurnOn(position: Int) {
        fragment.automations[position].isStart = true
        // notifyItemChanged refreshes only this position.
        fragment.scheduleAdapter?.notifyItemChanged(position, fragment.automations[position])
        FragmentFocusIos.onAutomationCheckedChange(fragment, true, position)
        FragmentFocusIos.restartNotificationService(fragment)
    }

    override fun onItemChanged(position: Int, value: String) {
        // Unknown values navigate nowhere but still post both selections below. A location row
        // first asks for the location permission; LocationPermissionResultCallback navigates.
        when (value) {
            "TIME" -> (fragment.activity as MainActivity).navController.navigate(
                R.id.action_focusIosFragment_to_fragmentEditFocusTime
            )
            "APP" -> (fragment.activity as MainActivity).navController.navigate(
                R.id.action_focusIosFragment_to_fragmentEditFocusApps
            )
            "LOCATION" -> fragment.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        fragment.mainViewModel.focusDetail.postValue(fragment.currentPreset)
        fragment.mainViewModel.automationFocus.postValue(fragment.automations[position])
    }

    /**
     * Same as onItemTurnOn, with isStart set to false.
     */
    override fun onItemTurnOff(position: Int) {
        fragment.automations[position].isStart = false
        fragment.scheduleAdapter?.notifyItemChanged(position, fragment.automations[position])
        FragmentFocusIos.onAutomationCheckedChange(fragment, false, position)
        FragmentFocusIos.restartNotificationService(fragment)
    }
}
