package com.zentelin.focus.ui.main.apps.editfocusapp

import androidx.lifecycle.MutableLiveData
import app.focus.helper.FocusAppHelper
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ItemApp

class EditFocusAppsViewModel(
    val applicationRepository: FocusAppHelper,
) : BaseViewModel() {

    /**
     * Installed apps; EditFocusAppsListUpdateObserver in the fragment renders each update.
     */
    val apps = MutableLiveData<List<ItemApp>>()

}
