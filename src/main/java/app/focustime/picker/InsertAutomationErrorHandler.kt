package app.focustime.picker

import timber.log.Timber

import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Uncaught exceptions in coroutines with this context go to Timber.e, and no viewModel state
 * changes.
 */
class InsertAutomationErrorHandler(private val viewModel: FocusTimeViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
) {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Timber.e(throwable)
    }
}
