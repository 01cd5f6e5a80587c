package app.focustime.picker

import com.zentelin.focus.ui.main.focustime.FocusTimeViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Receives uncaught coroutine exceptions from its context, and each throwable is passed to
 * n.a.a.a_4.c.
 */
class FocusTimeErrorHandler (private val viewModel: FocusTimeViewModel)  : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
) {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        n.a.a.a_4.c(throwable)
    }
}
