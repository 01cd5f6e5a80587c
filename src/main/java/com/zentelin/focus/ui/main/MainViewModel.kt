package com.zentelin.focus.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.injection.BaseViewModel
import app.focus.helper.ContactLoader
import app.focus.helper.FocusAppHelper
import app.focus.helper.FocusSessionManager
import app.focus.helper.FocusStateUpdater
import app.focus.helper.LocationGeocoder
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposes focusDao query results as LiveData. Every load runs on Dispatchers.IO inside
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
class MainViewModel(
    private val focusPresetRepository: FocusStateUpdater,
    private val timeFocusRepository: FocusSessionManager,
    mapRepository: LocationGeocoder,
    private val applicationRepository: FocusAppHelper,
    private val contactRepository: ContactLoader
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val focusItem = MutableLiveData<ItemFocusIos>()
    val deleteAllResult = MutableLiveData<Boolean>()


    fun deleteAllItemAllowedApp(nameFocus: String) {
        // This runs off the main thread, so the result must go through postValue. This method
        // never posts false: on failure the handler only logs, and deleteAllResult stays
        // unchanged.
        viewModelScope.launch(Dispatchers.IO + DeleteAllErrorHandler(this@MainViewModel)) {
            applicationRepository.database.focusDao()
                .deleteAllItemAllowedApp(nameFocus)
            deleteAllResult.postValue(true)
        }
    }

    val presetFocus = MutableLiveData<ItemFocusIos>()

    val scheduledFocus = MutableLiveData<ItemFocusIos?>()
    val pendingFocus = MutableLiveData<ItemFocusIos?>()
    val activeFocus = MutableLiveData<ItemFocusIos?>()
    val lastFocus = MutableLiveData<ItemFocusIos?>()
    val newFocus = MutableLiveData<ItemFocusIos>()


    val editedFocus = MutableLiveData<ItemFocusIos>()
    val removedFocus = MutableLiveData<ItemFocusIos>()

    val saveResult = MutableLiveData<Boolean>()

    val focusList = MutableLiveData<List<ItemFocusIos>>()

    val allowedPeopleList = MutableLiveData<List<ItemAllowedPeople>>()
    val allowedPeopleCache = MutableLiveData<List<ItemAllowedPeople>>()

    fun getAllItemAllowedPeople(nameFocus: String) {
        // If the query fails, the error is only logged and allowedPeopleList keeps its previous
        // value.
        viewModelScope.launch(Dispatchers.IO + AllowedPeopleErrorHandler(this@MainViewModel)) {
            allowedPeopleList.postValue(
                contactRepository.database.focusDao()
                    .getAllItemAllowedPeople(
                        nameFocus
                    )
            )
        }
    }

    val focusNames = MutableLiveData<List<String>>()


    val automationFocusList = MutableLiveData<List<ItemAutomationFocus>>()
    val automationFocus = MutableLiveData<ItemAutomationFocus>()

    fun getAllItemTimePreset(name: String) {
        // Calls are not serialized. Two quick calls with different names may post in either order,
        // and postValue keeps only the latest pending value.
        viewModelScope.launch(Dispatchers.IO + TimePresetErrorHandler(this@MainViewModel)) {
            automationFocusList.postValue(
                timeFocusRepository.database.focusDao()
                    .getAllItemTimePreset(
                        name
                    )
            )
        }
    }

    val focusDetail = MutableLiveData<ItemFocusIos>()

    val allowedAppList = MutableLiveData<List<ItemApp>>()

    fun getAllAppAllowed(nameFocus: String) {
        // A failure is only logged. allowedAppList keeps its last value, which may belong to a
        // different nameFocus.
        viewModelScope.launch(Dispatchers.IO + AllowedAppErrorHandler(this@MainViewModel)) {
            allowedAppList.postValue(
                applicationRepository.database.focusDao()
                    .getAllAppAllowed(
                        nameFocus
                    )
            )
        }
    }

    val focusName = MutableLiveData<String>()

    val switchState = MutableLiveData<Boolean>()

    val hasPermission = MutableLiveData<Boolean>()

    private val permissionRequest = MutableLiveData<Boolean>()

    val hasAlarm = MutableLiveData<Boolean>()

    private val alarmRequest = MutableLiveData<Boolean>()

    val toggleState = MutableLiveData<Boolean>()
    val timePresetState = MutableLiveData<Boolean>()

}
