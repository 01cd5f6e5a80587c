package com.zentelin.focus.ui.main.allowapp

import androidx.lifecycle.MutableLiveData
import app.focus.helper.FocusAppHelper
import app.base.injection.BaseViewModel
import com.zentelin.focus.data.model.ItemApp

class AllowAppViewModel(
    var applicationRepository: FocusAppHelper
) : BaseViewModel() {
    /**
     * Holds the app list that filterApps puts back into appAdapter when the search query is
     * cleared.
     */
    var apps = MutableLiveData<List<ItemApp>>()
}
