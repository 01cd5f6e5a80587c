/*
 * Logs uncaught coroutine exceptions as a context element. The key parameter's type is the
 * CoroutineExceptionHandler.Key object, so that key is its only possible value, and this element
 * takes the handler place in any context it joins.
 */
package app.ui.focusios

import timber.log.Timber

import com.zentelin.focus.ui.main.focusios.FocusIosViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FocusIosRepeatErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: FocusIosViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Every uncaught exception from the coroutine this is attached to goes to Timber.e and is not
     * rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
