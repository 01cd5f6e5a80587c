/*
 * Re-saves each stored automation of a named preset. LOCATION rows keep their coordinates and get
 * the constant 99999999999999999L as repeat. TIME rows keep their clock times and get the delay
 * until the next enabled weekday. Both take the current time as break, and other types are
 * skipped.
 */
package app.ui.focusios

import app.util2.TimeUtils
import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

suspend fun updateSwitchHand(viewModel: FocusIosViewModel, nameFocus: String) {
    // Reads straight from the DAO; an empty list means nothing is saved.
    val list = viewModel.focusPresetRepository.database.getDao().getFocusByName(nameFocus)
    for (item in list) {
        if (item.typeEvent == "LOCATION") {
            viewModel.focusPresetRepository.saveLocation(
                nameFocus,
                99999999999999999L,
                System.currentTimeMillis(),
                item.latitude,
                item.longitude
            )
        } else if (item.typeEvent == "TIME") {
            viewModel.focusPresetRepository.saveFocusSchedule(
                nameFocus,
                item.hourStart,
                item.minuteStart,
                item.hourEnd,
                item.minuteEnd,
                TimeUtils.getMillisUntilNextEnabledDay(
                    item.monDay,
                    item.tueDay,
                    item.wedDay,
                    item.thuDay,
                    item.friDay,
                    item.satDay,
                    item.sunDay
                ),
                System.currentTimeMillis()
            )
        }
    }
}
