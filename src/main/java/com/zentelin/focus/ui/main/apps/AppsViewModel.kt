package com.zentelin.focus.ui.main.apps

import androidx.lifecycle.MutableLiveData
import app.focus.helper.FocusAppHelper
import app.focus.helper.FocusSessionManager
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ItemApp

class AppsViewModel(
    var applicationRepository: FocusAppHelper,
    var timeRepository: FocusSessionManager
) : BaseViewModel() {
    /**
     * FragmentApps observes apps and automationsDeleted per view lifecycle, so a recreated view receives
     * the latest posted value again.
     */
    public var apps = MutableLiveData<List<ItemApp>>()
    var automationsDeleted: MutableLiveData<Boolean> = MutableLiveData()
    private val usageAccess = MutableLiveData<Boolean>()
}
