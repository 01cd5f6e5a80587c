package dalrotix

import com.zentelin.focus.ui.main.dalrotix.DalroTixViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * Behaves like DalroTixExceptionHandler: the failure is only logged, never rethrown or shown.
 */
class DalroTixErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: DalroTixViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
