/*
 * Acts as a coroutine context element that receives uncaught exceptions from coroutines it is
 * installed in and passes each one to AppLogger.logError, with no other handling.
 */
package app.location.editfocus

import app.util.AppLogger
import com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the context key, so the caller decides which context slot this element
 * fills.
 */
class AddressExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: EditLocationFocusViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
