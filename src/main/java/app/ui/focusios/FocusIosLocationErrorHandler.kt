package app.ui.focusios

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FocusIosLocationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: FocusIosViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Every uncaught exception from the coroutine this is attached to goes to a_4.c and is not
     * rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        n.a.a.a_4.c(exception)
    }
}
