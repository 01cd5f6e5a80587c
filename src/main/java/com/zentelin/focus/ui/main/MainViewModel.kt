/*
 * Serves the focus screens as a shared view model: its MutableLiveData fields carry query results
 * and flags to observers, and each public method starts a fire-and-forget coroutine on
 * viewModelScope with Dispatchers.IO plus its own CoroutineExceptionHandler. The database queries
 * run inline here and publish through postValue, which is required because the coroutine runs off
 * the main thread, where setValue is not allowed. Other operations pass this view model to tasks
 * and functions in the coroutine package, which work with the repositories and fields through it.
 * The methods impose no order on one another, and pending work is cancelled when viewModelScope
 * ends with the view model.
 */
package com.zentelin.focus.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.injection.BaseViewModel
import app.focus.helper.ContactLoader
import app.focus.helper.FocusAppHelper
import app.focus.helper.FocusSessionManager
import app.focus.helper.FocusStateUpdater
import app.focus.helper.LocationGeocoder
import app.focus.ui.main.coroutine.AllAppErrorHandler
import app.focus.ui.main.coroutine.CheckInternetSearchEditTask
import app.focus.ui.main.coroutine.DeleteItemErrorHandler
import app.focus.ui.main.coroutine.DeleteItemFocusTask
import app.focus.ui.main.coroutine.GetAllAppTask
import app.focus.ui.main.coroutine.InsertDefaultIosExceptionHandler
import app.focus.ui.main.coroutine.InsertFocusExceptionHandler
import app.focus.ui.main.coroutine.InsertTimeDefaultIosExceptionHandler
import app.focus.ui.main.coroutine.SearchEditErrorHandler
import app.focus.ui.main.coroutine.TurnOffSwitchExceptionHandler
import app.focus.ui.main.coroutine.UpdatePresetHandExceptionHandler
import app.focus.ui.main.coroutine.insertDefaultIos
import app.focus.ui.main.coroutine.insertFocus
import app.focus.ui.main.coroutine.insertTimeDefaultIos
import app.focus.ui.main.coroutine.turnOffSwitchWhenGameOrWork
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The four repositories declared with val are public properties, while mapRepository is only a
 * constructor parameter and is not stored on the instance.
 */
class MainViewModel(
    val focusPresetRepository: FocusStateUpdater,
    val timeFocusRepository: FocusSessionManager,
    mapRepository: LocationGeocoder,
    val applicationRepository: FocusAppHelper,
    val contactRepository: ContactLoader
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val focusItem = MutableLiveData<ItemFocusIos>()
    val deleteAllResult = MutableLiveData<Boolean>()


    /**
     * Deletes every allowed-app row for nameFocus and then posts true; if the DAO call throws, the
     * handler only logs it and deleteAllResult keeps its old value, so observers never receive
     * false from this path.
     */
    fun deleteAllItemAllowedApp(nameFocus: String) {
        viewModelScope.launch(Dispatchers.IO + DeleteAllErrorHandler(this@MainViewModel)) {
            applicationRepository.database.getDao()
                .deleteAppByFocus(nameFocus)
            deleteAllResult.postValue(true)
        }
    }

    val selectedFocus = MutableLiveData<ItemFocusIos?>()

    val focusTimeLiveData = MutableLiveData<ItemFocusIos?>()
    val pendingFocus = MutableLiveData<ItemFocusIos?>()
    val currentFocus = MutableLiveData<ItemFocusIos?>()
    val automationName = MutableLiveData<ItemFocusIos?>()
    val focusItemLiveData = MutableLiveData<ItemFocusIos?>()


    val editedFocus = MutableLiveData<ItemFocusIos>()
    val appsLiveData = MutableLiveData<ItemFocusIos?>()

    val saveResult = MutableLiveData<Boolean>()

    val focusList = MutableLiveData<List<ItemFocusIos>>()

    val allowedPeopleList = MutableLiveData<List<ItemAllowedPeople>>()
    val allowedPeopleCache = MutableLiveData<List<ItemAllowedPeople>>()
    val selectedPeople = MutableLiveData<List<ItemAllowedPeople>?>()

    /**
     * Loads the allowed people for nameFocus and posts the list; postValue hands observers only
     * the latest pending value, so two quick calls may surface just the second result, and a
     * failed query leaves the previous list in place.
     */
    fun getAllItemAllowedPeople(nameFocus: String) {
        viewModelScope.launch(Dispatchers.IO + AllowedPeopleErrorHandler(this@MainViewModel)) {
            allowedPeopleList.postValue(
                contactRepository.database.getDao()
                    .getAllowedPeopleByFocus(
                        nameFocus
                    )
            )
        }
    }

    val focusNames = MutableLiveData<List<String>>()


    val automationFocusList = MutableLiveData<List<ItemAutomationFocus>>()
    val automationFocus = MutableLiveData<ItemAutomationFocus>()

    /**
     * Looks up automation entries by focus name through the time repository's DAO; any error is
     * logged by TimePresetErrorHandler and automationFocusList stays unchanged.
     */
    fun getAllItemTimePreset(name: String) {
        viewModelScope.launch(Dispatchers.IO + TimePresetErrorHandler(this@MainViewModel)) {
            automationFocusList.postValue(
                timeFocusRepository.database.getDao()
                    .getFocusByName(
                        name
                    )
            )
        }
    }

    val focusDetail = MutableLiveData<ItemFocusIos>()

    val allowedAppList = MutableLiveData<List<ItemApp>>()

    /**
     * Publishes the apps stored for nameFocus; like the other queries, a failure is only logged
     * and the last posted list remains visible.
     */
    fun getAllAppAllowed(nameFocus: String) {
        viewModelScope.launch(Dispatchers.IO + AllowedAppErrorHandler(this@MainViewModel)) {
            allowedAppList.postValue(
                applicationRepository.database.getDao()
                    .getAppsByFocus(
                        nameFocus
                    )
            )
        }
    }

    val focusName = MutableLiveData<String>()

    val internetSearchState = MutableLiveData<Boolean>()

    val internetSearchEditState = MutableLiveData<Boolean>()

    private val permissionRequest = MutableLiveData<Boolean>()

    val customNewPermissionGranted = MutableLiveData<Boolean>()

    private val alarmRequest = MutableLiveData<Boolean>()

    val itemFocusPermissionGranted = MutableLiveData<Boolean>()
    val navigateFocusIos = MutableLiveData<Boolean>()

    val privacyUrl = MutableLiveData<String>()

    /**
     * Seeding the default focuses is left to insertDefaultIos, which gets this view model so it
     * can reach the repositories and LiveData fields itself.
     */
    fun insertIosDefault() {
        viewModelScope.launch(Dispatchers.IO + InsertDefaultIosExceptionHandler(this)) { insertDefaultIos(this@MainViewModel) }
    }

    fun insertIosTimeDefault() {
        viewModelScope.launch(Dispatchers.IO + InsertTimeDefaultIosExceptionHandler(this)) { insertTimeDefaultIos(this@MainViewModel) }
    }

    fun saveFocus(item: ItemFocusIos) {
        viewModelScope.launch(Dispatchers.IO + InsertFocusExceptionHandler(this)) { insertFocus(this@MainViewModel, item) }
    }

    fun getApplicationTask(context: Context) {
        // GetAllAppTask.execute runs inside the IO coroutine, so its work stays off the main
        // thread, and cancelling viewModelScope stops it only at its suspension points.
        viewModelScope.launch(Dispatchers.IO + AllAppErrorHandler(this)) { GetAllAppTask(this@MainViewModel, context).execute() }
    }

    fun deleteItemFocus(name: String) {
        viewModelScope.launch(Dispatchers.IO + DeleteItemErrorHandler(this)) { DeleteItemFocusTask(this@MainViewModel, name).execute() }
    }

    fun turnOffSwitch(name: String) {
        viewModelScope.launch(Dispatchers.IO + TurnOffSwitchExceptionHandler(this)) { turnOffSwitchWhenGameOrWork(this@MainViewModel, name) }
    }

    fun updatePresetHand(name: String) {
        // The call is fully qualified so that it names the top-level coroutine function and not
        // this member of the same name.
        viewModelScope.launch(Dispatchers.IO + UpdatePresetHandExceptionHandler(this)) { app.focus.ui.main.coroutine.updatePresetHand(this@MainViewModel, name) }
    }

    fun checkInternetSearchEdit(context: Context) {
        viewModelScope.launch(Dispatchers.IO + SearchEditErrorHandler(this)) { CheckInternetSearchEditTask(this@MainViewModel, context).execute() }
    }
}
