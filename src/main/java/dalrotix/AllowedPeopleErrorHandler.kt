/*
 * Coroutine exception handler registered under the key given to its constructor. It receives
 * uncaught failures of coroutines whose context carries this element, and AppLogger.logError is
 * its one action.
 */
package dalrotix

import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * Behaves like AllowedPeopleExceptionHandler: the failure is only logged, never rethrown or shown.
 */
class AllowedPeopleErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: AllowedPeopleViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument plays no part, so every failure is logged the same way, whichever
     * coroutine raised it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
