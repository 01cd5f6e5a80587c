package app.ui.focusios

import timber.log.Timber

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Uncaught exceptions in coroutines with this context go to Timber.e, and nothing is posted to
 * viewModel.
 */
class DeleteTimeAutomationErrorHandler(private val viewModel: FocusIosViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
) {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Timber.e(throwable)
    }
}
