/*
 * Saves edits to a focus time automation. updateItemTimeAutomation starts a coroutine on the IO
 * dispatcher and passes all sixteen arguments, unchanged, to the DAO reached through the injected
 * FocusStateUpdater's database.
 */
package com.zentelin.focus.ui.main.focustime.editfocustime

import androidx.lifecycle.viewModelScope
import app.focus.helper.FocusStateUpdater
import app.base.injection.BaseViewModel
import app.focustime.editor.EditTimeExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditFocusTimeViewModel(var focusPresetRepository: FocusStateUpdater) : BaseViewModel() {

    /**
     * Rewrites the time automation of focus name whose lastModify is lastModifyOld; it then
     * carries lastModify. Runs on IO, and failures go to EditTimeExceptionHandler.
     */
    fun updateItemTimeAutomation(
        name: String, hourStart: Int, minuteStart: Int, hourEnd: Int, minuteEnd: Int,
        monDay: Boolean, tueDay: Boolean, wedDay: Boolean, thuDay: Boolean, friDay: Boolean,
        satDay: Boolean, sunDay: Boolean, lastModify: Long, lastModifyOld: Long,
        timeBreak: Long, timeRepeat: Long
    ) {
        // The job runs in viewModelScope, so it is cancelled when this view model is cleared. The
        // handler is built from CoroutineExceptionHandler's companion key together with this view
        // model.
        viewModelScope.launch(Dispatchers.IO + EditTimeExceptionHandler(CoroutineExceptionHandler, this)) {
            focusPresetRepository.database.getDao().updateStartFocusByTimeEvent(
                name, hourStart, minuteStart, hourEnd, minuteEnd, monDay, tueDay, wedDay, thuDay,
                friDay, satDay, sunDay, lastModify, lastModifyOld, timeBreak, timeRepeat
            )
        }
    }
}
