package com.zentelin.focus.ui.main.location.editfocusloaction

import android.location.Address
import androidx.lifecycle.MutableLiveData
import app.focus.helper.FocusStateUpdater
import app.focus.helper.LocationGeocoder
import app.base.injection.BaseViewModel
import kotlinx.coroutines.Job

class EditLocationFocusViewModel(
    var mapRepository: LocationGeocoder,
    var focusPresetRepository: FocusStateUpdater,
) : BaseViewModel() {

    var job: Job? = null

    /**
     * May hold null, so observers must handle null as well as an empty list.
     */
    var addresses = MutableLiveData<List<Address>?>()
}
