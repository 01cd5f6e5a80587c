/*
 * Backs FragmentLocation with a geocoder, a focus session helper and the addresses LiveData
 * watched through LocationChangedObserver. addresses has a nullable element type, so a null result
 * can be posted to it.
 */
package com.zentelin.focus.ui.main.location

import android.location.Address
import androidx.lifecycle.MutableLiveData
import app.focus.helper.FocusSessionManager
import app.focus.helper.LocationGeocoder
import app.base.injection.BaseViewModel
import kotlinx.coroutines.Job

class LocationViewModel(
    var mapRepository: LocationGeocoder,
    var timeFocusRepository: FocusSessionManager
    ) : BaseViewModel() {
    var job: Job? = null
    var addresses = MutableLiveData<List<Address>?>()
    /**
     * Observed by FragmentLocation through AutomationsDeletedObserver.
     */
    var automationsDeleted = MutableLiveData<Boolean>()
}
