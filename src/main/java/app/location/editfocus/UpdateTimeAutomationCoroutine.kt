package app.location.editfocus

import com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel

fun updateTimeAutomationCoroutine(
    fragment: EditLocationFocusViewModel,
    newName: String,
    nameLocation: String,
    latitude: Double,
    longitude: Double,
    oldLocation: String,
    timeAutomate: Long
) {
    // Argument order must match the DAO parameters: the strings and both doubles share types, so a
    // swap still compiles.
    fragment.focusPresetRepository.database.getDao().updateStartFocusByLocationEvent(
        newName,
        nameLocation,
        latitude,
        longitude,
        oldLocation,
        timeAutomate
    )
}
