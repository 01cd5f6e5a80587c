package app.focus.ui.main.coroutine

import com.zentelin.focus.App
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Seeds three time schedules once, behind its own flag, separate from the preset flag.
 */
internal suspend fun insertTimeDefaultIos(viewModel: MainViewModel) {
    if(!App.prefs.getBoolean("FIRST_INSERT_PRESET_TIME_DEFAULT", false)) {
        App.prefs.edit().putBoolean("FIRST_INSERT_PRESET_TIME_DEFAULT", true).apply()
        viewModel.timeFocusRepository.database.focusDao()
            .insertFocusList(ArrayList<ItemAutomationFocus>().apply {
                // The numbers read as hour and minute pairs. Sleep runs 23:30 to 6:30, past
                // midnight, every day.
                add(
                    ItemAutomationFocus(
                        "Sleep", false, false, 23, 30, 6, 30,
                        monday = true, teusday = true, wendesday = true,
                        thursday = true, friday = true, saturday = true, sunday = true,
                        "", 0.0, 0.0, "",
                        "", "TIME", System.currentTimeMillis(), -1L, -1L
                    )
                )
                // Weekdays only, from 8:30 to 17:30.
                add(
                    ItemAutomationFocus(
                        "Work", false, false, 8, 30, 17, 30,
                        monday = true, teusday = true, wendesday = true,
                        thursday = true, friday = true, saturday = false, sunday = false,
                        "", 0.0, 0.0, "",
                        "", "TIME", System.currentTimeMillis(), -1L, -1L
                    )
                )
                // Weekends only, from 9:30 to 17:00.
                add(
                    ItemAutomationFocus(
                        "Gaming", false, false, 9, 30, 17, 0,
                        monday = false, teusday = false, wendesday = false,
                        thursday = false, friday = false, saturday = true, sunday = true,
                        "", 0.0, 0.0, "",
                        "", "TIME", System.currentTimeMillis(), -1L, -1L
                    )
                )
            })
    }
    // saveResult is posted whether or not seeding ran on this call.
    viewModel.saveResult.postValue(true)
}
