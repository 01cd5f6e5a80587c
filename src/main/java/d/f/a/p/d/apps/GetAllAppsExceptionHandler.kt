/*
 * Logs any exception that reaches this coroutine handler through AppLogger; nothing is posted to
 * apps, so a failed load leaves it unchanged.
 */
package d.f.a.p.d.apps

import com.zentelin.focus.ui.main.apps.AppsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * Coroutines find this handler in their context through the key passed to the constructor.
 */
class GetAllAppsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: AppsViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
