/*
 * Logs every exception that reaches it as a coroutine exception handler, then does nothing more.
 */
package app.ui.home.listeners

import app.util.AppLogger
import com.zentelin.focus.ui.main.home.HomeViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so adding it to a context replaces any other
 * handler there.
 */
internal class AppErrorHandler(private val viewModel: HomeViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
