/*
 * Holds the LiveData the focus-time screen observes, a saved flag and the repeat-day list, plus
 * the session manager.
 */
package com.zentelin.focus.ui.main.focustime

import androidx.lifecycle.MutableLiveData
import app.base.injection.BaseViewModel
import app.focus.helper.FocusSessionManager
import com.zentelin.focus.data.model.ItemRepeat

class FocusTimeViewModel(
     val timeRepository: FocusSessionManager
) : BaseViewModel() {

    val automationSaved = MutableLiveData<Boolean>()
    val repeatItemsLiveData = MutableLiveData<List<ItemRepeat>>()

}
