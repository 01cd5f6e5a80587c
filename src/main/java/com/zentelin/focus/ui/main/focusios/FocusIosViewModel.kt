package com.zentelin.focus.ui.main.focusios

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.injection.BaseViewModel
import app.focus.helper.FocusAppHelper
import app.focus.helper.FocusSessionManager
import app.focus.helper.FocusStateUpdater
import app.focus.helper.LocationGeocoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import n.a.a.a_4

class FocusIosViewModel(
     val focusPresetRepository: FocusStateUpdater,
    mapRepository: LocationGeocoder,
     val timeRepository: FocusSessionManager,
    private val applicationRepository: FocusAppHelper,
) : BaseViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Boolean>()
    fun updateStartItemFocusIos(itemTextState: Boolean, name: String, startNotHas: Boolean, notStartNotrepeat: Boolean, isRepeatDay: Boolean) {
        // The update runs on the IO dispatcher. Uncaught failures in this root launch go to
        // CoroutineErrorHandler instead of crashing the process.
        viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(this)) {

                focusPresetRepository.updateFocus(
                    itemTextState,
                    name,
                    startNotHas,
                    notStartNotrepeat,
                    isRepeatDay
                )

        }
    }


    /**
     * The handler passes the exception to a_4.c and does not rethrow it. loadingState and
     * resultState are never set, so callers get no error signal.
     */
    private class CoroutineErrorHandler(private val model: FocusIosViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            a_4.c(exception)
        }

    }
}
