/*
 * Coroutine exception handler installed under the key passed to its constructor. Coroutines
 * launched with this element in their context hand their uncaught failures to AppLogger.logError.
 */
package dalrotix

import com.zentelin.focus.ui.main.dalrotix.AllowedPeopleViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * Logs any uncaught allow-people coroutine failure. The exception is consumed here and not
 * rethrown.
 */
class AllowedPeopleExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: AllowedPeopleViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The context argument plays no part, so every failure is logged identically, whichever
     * coroutine raised it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
