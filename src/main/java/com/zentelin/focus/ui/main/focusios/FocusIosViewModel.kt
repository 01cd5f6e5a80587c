/*
 * Starts the updates that switch focus automations on or off or change their repeat times, each in
 * viewModelScope on Dispatchers.IO. Some methods call focusPresetRepository or its DAO directly.
 * Others build an action object or call a same-named suspend function in app.ui.focusios, passing
 * this view model so it can reach the repositories. Three launches use the private
 * CoroutineErrorHandler and the other four use handlers from app.ui.focusios. loadingState and
 * resultState are exposed for observers, but nothing here sets them.
 */
package com.zentelin.focus.ui.main.focusios

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.injection.BaseViewModel
import app.focus.helper.FocusAppHelper
import app.focus.helper.FocusSessionManager
import app.focus.helper.FocusStateUpdater
import app.focus.helper.LocationGeocoder
import app.ui.focusios.FocusIosErrorHandler
import app.ui.focusios.FocusIosLocationErrorHandler
import app.ui.focusios.FocusIosRepeatErrorHandler
import app.ui.focusios.UpdateStartAppAutomationAction
import app.ui.focusios.UpdateStartAppAutomationErrorHandler
import app.ui.focusios.UpdateStartTimeAutomationAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class FocusIosViewModel(
     val focusPresetRepository: FocusStateUpdater,
    mapRepository: LocationGeocoder,
     val timeRepository: FocusSessionManager,
    val applicationRepository: FocusAppHelper,
) : BaseViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Boolean>()
    /**
     * The flags and name go to updateFocus in the same order as this method's parameters.
     */
    fun updateStartItemFocusIos(isStartAutoTime: Boolean, name: String, isStartCurrent: Boolean, isStartAutoLocation: Boolean, isStartAutoAppOpen: Boolean) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(this)) {

                focusPresetRepository.updateFocus(
                    isStartAutoTime,
                    name,
                    isStartCurrent,
                    isStartAutoLocation,
                    isStartAutoAppOpen
                )

        }
    }

    fun updateStartAppAutomation(isStart: Boolean, name: String, packageName: String, lastModify: Long, timeRepeat: Long, timeBreak: Long) {
        viewModelScope.launch(Dispatchers.IO + UpdateStartAppAutomationErrorHandler(this)) {
            // The action is built and then invoked at once with (), inside the launched coroutine.
            UpdateStartAppAutomationAction(this@FocusIosViewModel, isStart, name, packageName, lastModify, timeRepeat, timeBreak)()
        }
    }

    fun updateStartLocationAutomation(isStart: Boolean, name: String, nameLocation: String, lastModify: Long, timeRepeat: Long, timeBreak: Long) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(this)) {
            // Goes straight to the DAO through the repository's database, with no helper in
            // between.
            focusPresetRepository.database.getDao().updateStartFocusByLocation(isStart, name, nameLocation, lastModify, timeRepeat, timeBreak)
        }
    }

    fun updateStartTimeAutomation(isStart: Boolean, name: String, lastModify: Long, timeRepeat: Long, timeBreak: Long, lastModifyOld: Long) {
        viewModelScope.launch(Dispatchers.IO + CoroutineErrorHandler(this)) {
            UpdateStartTimeAutomationAction(this@FocusIosViewModel, isStart, name, lastModify, timeRepeat, timeBreak, lastModifyOld)()
        }
    }

    // Launchers of the suspend functions in app.ui.focusios, for the Java switch listener.
    fun updateSwitchHand(name: String) {
        // CoroutineExceptionHandler used as a value is its companion Key, passed to the handler's
        // constructor.
        viewModelScope.launch(Dispatchers.IO + FocusIosErrorHandler(CoroutineExceptionHandler, this)) {
            // Fully qualified because an unqualified updateSwitchHand here would resolve to this
            // member and call itself.
            app.ui.focusios.updateSwitchHand(this@FocusIosViewModel, name)
        }
    }

    fun updateTimeRepeatItemAutoTime(name: String, hourStart: Int, minuteStart: Int, hourEnd: Int, minuteEnd: Int, timeRepeat: Long, timeBreak: Long) {
        viewModelScope.launch(Dispatchers.IO + FocusIosRepeatErrorHandler(CoroutineExceptionHandler, this)) {
            app.ui.focusios.updateTimeRepeatItemAutoTime(this@FocusIosViewModel, name, hourStart, minuteStart, hourEnd, minuteEnd, timeRepeat, timeBreak)
        }
    }

    fun updateTimeRepeatItemAutomationLocation(name: String, timeRepeat: Long, timeBreak: Long, latitude: Double, longitude: Double) {
        viewModelScope.launch(Dispatchers.IO + FocusIosLocationErrorHandler(CoroutineExceptionHandler, this)) {
            app.ui.focusios.updateTimeRepeatItemAutomationLocation(this@FocusIosViewModel, name, timeRepeat, timeBreak, latitude, longitude)
        }
    }

    /**
     * The handler passes the exception to Timber.e and does not rethrow it. loadingState and
     * resultState are never set, so callers get no error signal.
     */
    private class CoroutineErrorHandler(private val model: FocusIosViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * launch finds this element in its context under the CoroutineExceptionHandler key. The
         * failed coroutine still ends, and only the log follows.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }

    }
}
