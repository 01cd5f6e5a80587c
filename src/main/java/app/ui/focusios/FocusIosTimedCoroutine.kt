/*
 * Saves a time automation's start and end clock times with its repeat and break values for a named
 * preset, then posts true to resultState only if the save returns without throwing.
 */
package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

suspend fun updateTimeRepeatItemAutoTime(
    focusIosViewModel: FocusIosViewModel,
    nameFocus: String,
    hourStart: Int,
    minuteStart: Int,
    hourEnd: Int,
    minuteEnd: Int,
    timeRepeat: Long,
    timeBreak: Long
) {
    focusIosViewModel.focusPresetRepository.saveFocusSchedule(
        nameFocus,
        hourStart,
        minuteStart,
        hourEnd,
        minuteEnd,
        timeRepeat,
        timeBreak
    )
    focusIosViewModel.resultState.postValue(true)
}
