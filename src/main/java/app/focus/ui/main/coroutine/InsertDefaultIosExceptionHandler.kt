/*
 * Logs exceptions from coroutines that carry this element in their context, sending each one to
 * AppLogger.
 */
package app.focus.ui.main.coroutine

import app.util.AppLogger
import com.zentelin.focus.ui.main.MainViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registers under the CoroutineExceptionHandler key, so adding it to a context replaces any
 * handler already there.
 */
class InsertDefaultIosExceptionHandler(val viewModel: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Receives the failing coroutine's context, which is ignored; the exception is logged and
     * nothing else happens.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
