/*
 * Seeds three time-based automations on the first run and always posts true to saveResult
 * afterwards. As with the preset seeding, the flag is written before the insert. Every schedule is
 * built with the type "TIME", the current System.currentTimeMillis value and -1 in the last two
 * long fields.
 */
package app.focus.ui.main.coroutine

import com.zentelin.focus.App
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.ui.main.MainViewModel

/**
 * Seeds three time schedules once, behind its own flag, separate from the preset flag.
 */
internal suspend fun insertTimeDefaultIos(viewModel: MainViewModel) {
    // This flag is separate from FIRST_INSERT_PRESET_DEFAULT, so either seeding can run without
    // the other, in either order.
    if(!App.getPrefs().getBoolean("FIRST_INSERT_PRESET_TIME_DEFAULT", false)) {
        App.getPrefs().edit().putBoolean("FIRST_INSERT_PRESET_TIME_DEFAULT", true).apply()
        // System.currentTimeMillis is called once per schedule, so the three values can differ by
        // a few milliseconds.
        viewModel.timeFocusRepository.database.getDao()
            .insertFocusList(ArrayList<ItemAutomationFocus>().apply {
                // The numbers read as hour and minute pairs. Sleep runs 23:30 to 6:30, past
                // midnight, every day.
                add(
                    ItemAutomationFocus(
                        "Sleep", false, false, 23, 30, 6, 30,
                        monDay = true, tueDay = true, wedDay = true,
                        thuDay = true, friDay = true, satDay = true, sunDay = true,
                        "", 0.0, 0.0, "",
                        "", "TIME", System.currentTimeMillis(), -1L, -1L
                    )
                )
                // Weekdays only, from 8:30 to 17:30.
                add(
                    ItemAutomationFocus(
                        "Work", false, false, 8, 30, 17, 30,
                        monDay = true, tueDay = true, wedDay = true,
                        thuDay = true, friDay = true, satDay = false, sunDay = false,
                        "", 0.0, 0.0, "",
                        "", "TIME", System.currentTimeMillis(), -1L, -1L
                    )
                )
                // Weekends only, from 9:30 to 17:00.
                add(
                    ItemAutomationFocus(
                        "Gaming", false, false, 9, 30, 17, 0,
                        monDay = false, tueDay = false, wedDay = false,
                        thuDay = false, friDay = false, satDay = true, sunDay = true,
                        "", 0.0, 0.0, "",
                        "", "TIME", System.currentTimeMillis(), -1L, -1L
                    )
                )
            })
    }
    // saveResult is posted whether or not seeding ran on this call.
    viewModel.saveResult.postValue(true)
}
