/*
 * Logs any uncaught coroutine exception from the allow-app screen through AppLogger.
 */
package allowapp

import com.zentelin.focus.ui.main.allowapp.AllowAppViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * The element is stored under the key the caller passes, so context lookups by that key return it.
 */
class AllowAppExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: AllowAppViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
