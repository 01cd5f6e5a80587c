/*
 * Logs exceptions from coroutines that include this handler in their context, reporting each
 * throwable through AppLogger.
 */
package app.focus.ui.main.coroutine

import app.util.AppLogger
import com.zentelin.focus.ui.main.MainViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shares the CoroutineExceptionHandler key, so a context holds at most one such handler and this
 * one replaces others.
 */
class UpdatePresetHandExceptionHandler(val viewModel: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only logs the exception; the context parameter is not read and nothing is rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
