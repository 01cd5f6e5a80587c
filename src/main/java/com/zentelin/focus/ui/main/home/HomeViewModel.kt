/*
 * Holds LiveData flags for the home screen. All three start with no value, so observers receive
 * nothing until one is set. FragmentHome observes hasAllowedPeopleLiveData.
 */
package com.zentelin.focus.ui.main.home

import androidx.lifecycle.MutableLiveData
import app.focus.helper.ContactLoader
import app.focus.helper.FocusAppHelper
import app.focus.helper.LocationGeocoder
import app.base.injection.BaseViewModel

class HomeViewModel(
    val applicationRepository: FocusAppHelper,
    val mapRepository: LocationGeocoder,
    val contactRepository: ContactLoader
) : BaseViewModel() {
    var hasAppAutomationLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var hasAllowedPeopleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var hasLocationAutomationLiveData: MutableLiveData<Boolean> = MutableLiveData()
}
