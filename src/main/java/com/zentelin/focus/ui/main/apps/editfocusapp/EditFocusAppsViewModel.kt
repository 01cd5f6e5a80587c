/*
 * Exposes the app list for the edit-apps screen and moves a focus automation to a newly chosen app
 * on a background coroutine.
 */
package com.zentelin.focus.ui.main.apps.editfocusapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.editfocus.listeners.AutomationExceptionHandler
import app.editfocus.listeners.UpdateAppAutomationCoroutine
import app.focus.helper.FocusAppHelper
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ItemApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditFocusAppsViewModel(
    val applicationRepository: FocusAppHelper,
) : BaseViewModel() {

    val apps = MutableLiveData<List<ItemApp>>()

    /**
     * Points the automation of focus [name] that watched [oldApp] at [packageName] / [nameApp].
     */
    fun updateItemAppAutomation(name: String, packageName: String, nameApp: String, lastModify: Long, oldApp: String) {
        // Runs on the IO dispatcher; any failure inside the coroutine goes to
        // AutomationExceptionHandler, which is built with this view model.
        viewModelScope.launch(Dispatchers.IO + AutomationExceptionHandler(this)) {
            UpdateAppAutomationCoroutine(this@EditFocusAppsViewModel, name, packageName, nameApp, lastModify, oldApp)()
        }
    }
}
