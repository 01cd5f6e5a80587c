/*
 * Logs any exception that reaches this coroutine handler through AppLogger and changes no state,
 * so a failed save is only visible in the log.
 */
package d.f.a.p.d.apps

import com.zentelin.focus.ui.main.apps.AppsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * The key argument becomes this element's context key, which coroutines use to look up exception
 * handlers.
 */
class InsertAutomationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: AppsViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
