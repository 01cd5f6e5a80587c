/*
 * Its key is CoroutineExceptionHandler, so adding it to a coroutine context replaces any handler
 * already there. handleException logs the throwable and returns without rethrowing.
 */
package app.ui.focusios

import timber.log.Timber

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * As a coroutine context element it receives uncaught exceptions, and each one goes to
 * Timber.e.
 */
class FocusIosAppDeleteErrorHandler(private val viewModel: FocusIosViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Timber.e(throwable)
    }
}
