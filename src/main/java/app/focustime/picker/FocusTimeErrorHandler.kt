package app.focustime.picker

import timber.log.Timber

import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Receives uncaught coroutine exceptions from its context, and each throwable is passed to
 * Timber.e.
 */
class FocusTimeErrorHandler (private val viewModel: FocusTimeViewModel)  : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
) {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Timber.e(throwable)
    }
}
