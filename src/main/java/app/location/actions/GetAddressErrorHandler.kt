/*
 * Uncaught exceptions from a coroutine launched with this element in its context are logged
 * through AppLogger and go no further. The addresses LiveData gets no value on this path.
 */
package app.location.actions

import com.zentelin.focus.ui.main.location.LocationViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.util.AppLogger

class GetAddressErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: LocationViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
