/*
 * Coroutine exception handler for automation work. As a context element keyed by
 * CoroutineExceptionHandler, it receives uncaught coroutine failures and passes each one to
 * AppLogger.logError.
 */
package app.editfocus.listeners

import com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

class AutomationExceptionHandler(val viewModel:EditFocusAppsViewModel):AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
