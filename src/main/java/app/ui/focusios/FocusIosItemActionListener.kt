package app.ui.focusios

import androidx.lifecycle.viewModelScope
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos
import app.focus.adapter.FocusScheduleAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FocusIosItemActionListener(
    private val fragment: FragmentFocusIos
) : FocusScheduleAdapter.FocusActionListener {

    /**
     * Removes the automation at position. The database delete runs on IO, while the list removal
     * and refresh below run at once without waiting for it.
     */
    override fun onItemEdit(position: Int) {
        val type = fragment.focusItems[position].typeEvent
        when (type) {
            "APP" -> {
                val viewModel = fragment.viewModel
                // Fields are copied out first because focusItems[position] may no longer hold this
                // item once the coroutine runs.
                val packageName = fragment.focusItems[position].packageName
                val nameFocus = fragment.focusItems[position].nameFocus
                viewModel.viewModelScope.launch(
                    Dispatchers.IO + FocusIosErrorHandler2(CoroutineExceptionHandler, viewModel)
                ) {
                    DeleteAppAutomationAction(
                        viewModel,
                        packageName,
                        nameFocus
                    )
                }
            }
            "TIME" -> {
                val viewModel = fragment.viewModel
                val lastModify = fragment.focusItems[position].lastModify
                val nameFocus = fragment.focusItems[position].nameFocus
                viewModel.viewModelScope.launch(
                    Dispatchers.IO + DeleteAppAutomationErrorHandler(CoroutineExceptionHandler, viewModel)
                ) {
                    DeleteTimeAutomationAction(
                        viewModel,
                        lastModify,
                        nameFocus
                    )
                }
            }
        }

        // Read before removeAt, which shifts every later item down one index. Types other than APP
        // or TIME launch no delete but are still removed from the list.
        val automation = fragment.focusItems[position]
        if (automation.typeEvent == "TIME") {
            fragment.resetTimeItem(automation)
        }

        fragment.focusItems.removeAt(position)
        // The adapter only gets the new list when the current item has a colorFrame. Otherwise it
        // keeps the old items.
        fragment.currentFocusItem?.colorFrame?.let { colorName ->
            fragment.automationAdapter?.setItems(fragment.focusItems, colorName)
        }
        FragmentFocusIos.refreshList(fragment)
    }

    /**
     * Passing the item as payload lets the adapter do a partial rebind of that row.
     */
    override fun onItemRemove(position: Int) {
        fragment.focusItems[position].start = true
        fragment.automationAdapter?.notifyItemChanged(position, fragment.focusItems[position])
        FragmentFocusIos.setStartState(fragment, true, position)
        FragmentFocusIos.refreshList(fragment)
    }

    override fun onItemChanged(position: Int, value: String) {
        // Unknown values navigate nowhere but still post both selections below.
        when (value) {
            "TIME" -> (fragment.activity as MainActivity).navController.navigate(
                R.id.action_focusIosFragment_to_fragmentEditFocusTime
            )
            "APP" -> (fragment.activity as MainActivity).navController.navigate(
                R.id.action_focusIosFragment_to_fragmentEditFocusApps
            )
        }
        fragment.sharedViewModel.selectApps.postValue(fragment.currentFocusItem)
        fragment.sharedViewModel.selectedFocus.postValue(fragment.focusItems[position])
    }

    override fun finish(position: Int) {
        fragment.focusItems[position].start = false
        fragment.automationAdapter?.notifyItemChanged(position, fragment.focusItems[position])
        FragmentFocusIos.setStartState(fragment, false, position)
        FragmentFocusIos.refreshList(fragment)
    }
}
