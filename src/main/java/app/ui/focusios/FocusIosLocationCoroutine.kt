/*
 * Suspends while the repository saves a location automation's repeat and break values and its
 * coordinates for the named preset; unlike the time variant, it posts no result.
 */
package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel

suspend fun updateTimeRepeatItemAutomationLocation(
    viewModel: FocusIosViewModel,
    nameFocus: String,
    timeRepeat: Long,
    timeBreak: Long,
    latitude: Double,
    longitude: Double
) {
    viewModel.focusPresetRepository.saveLocation(
        nameFocus,
        timeRepeat,
        timeBreak,
        latitude,
        longitude
    )
}
