/*
 * Coroutine exception handler identical to ForegroundAppErrorLogger. It is registered under
 * CoroutineExceptionHandler.Key, so a root launch using it sends uncaught failures to Timber at
 * error level instead of the default handler.
 */
package app.notification

import timber.log.Timber

import com.zentelin.focus.services.NotificationListenerService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler under the given key. Uncaught exceptions go to Timber.e, and the
 * stored service is never read here.
 */
class RemoveAppErrorLogger(
    key: CoroutineExceptionHandler.Key, val service: NotificationListenerService): AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
    /**
     * Only the exception is logged; the context argument is not read.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
