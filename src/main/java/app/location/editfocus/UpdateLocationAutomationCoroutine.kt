/*
 * Passes an automation's focus name, location name and coordinates, with the old location name and
 * a modification time, straight to the DAO update call. It is not a suspend function, so the DAO
 * call runs on whatever thread calls it.
 */
package app.location.editfocus

import com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel

fun updateLocationAutomationCoroutine(
    viewModel: EditLocationFocusViewModel,
    name: String,
    nameLocation: String,
    latitude: Double,
    longitude: Double,
    oldLocation: String,
    lastModify: Long
) {
    // Argument order must match the DAO parameters: the strings and both doubles share types, so a
    // swap still compiles.
    viewModel.focusPresetRepository.database.getDao().updateStartFocusByLocationEvent(
        name,
        nameLocation,
        latitude,
        longitude,
        oldLocation,
        lastModify
    )
}
