package com.zentelin.focus.ui.main.allowapp

import androidx.lifecycle.MutableLiveData
import app.focus.helper.FocusAppHelper
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ItemApp

class AllowAppViewModel(
    var applicationRepository: FocusAppHelper
) : BaseViewModel() {
    /**
     * Holds the loaded app list, which AllowAppUpdateObserver copies into the fragment's
     * allowedApps.
     */
    var apps = MutableLiveData<List<ItemApp>>()
}
