/*
 * Logs exceptions from coroutines whose context includes this element, handing each throwable to
 * AppLogger.
 */
package app.focus.ui.main.coroutine

import app.util.AppLogger
import com.zentelin.focus.ui.main.MainViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * As a context element keyed by CoroutineExceptionHandler, it overrides any handler set earlier
 * when contexts are combined.
 */
class InsertTimeDefaultIosExceptionHandler(val viewModel: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Logs the exception without reading the context or rethrowing, so handling ends here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
