package app.ui.focusios

import timber.log.Timber

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Receives uncaught coroutine exceptions from its context, and each throwable is passed to
 * Timber.e.
 */
class DeleteAppAutomationErrorHandler(private val viewModel: FocusIosViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
) {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Timber.e(throwable)
    }
}
