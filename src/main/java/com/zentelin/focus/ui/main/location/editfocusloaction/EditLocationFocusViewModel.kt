/*
 * Runs address searches for the edit location screen. getAddress starts the lookup on IO through
 * getAddressCoroutine, which is given this view model and whose results feed addresses.
 * QueryExceptionHandler receives any failures.
 */
package com.zentelin.focus.ui.main.location.editfocusloaction

import android.content.Context
import android.location.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.focus.helper.FocusStateUpdater
import app.focus.helper.LocationGeocoder
import app.base.injection.BaseViewModel
import app.location.editfocus.QueryExceptionHandler
import app.location.editfocus.getAddressCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditLocationFocusViewModel(
    var mapRepository: LocationGeocoder,
    var focusPresetRepository: FocusStateUpdater,
) : BaseViewModel() {

    /**
     * Holds the latest search so that the next getAddress call can cancel it.
     */
    var job: Job? = null

    var addresses = MutableLiveData<List<Address>?>()

    /**
     * Cancels a search still running, then looks query up on IO and posts the result to addresses;
     * failures go to QueryExceptionHandler.
     */
    fun getAddress(context: Context, query: String) {
        // For example, searching "Par" and then "Paris" requests cancellation of the "Par" job
        // before the "Paris" job is stored here.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO + QueryExceptionHandler(CoroutineExceptionHandler, this)) {
            getAddressCoroutine(this@EditLocationFocusViewModel, context, query)
        }
    }
}
