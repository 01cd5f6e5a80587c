package app.notification

import com.zentelin.focus.services.NotificationListenerService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler under the given key. Uncaught exceptions go to n.a.a.a_4.c, and the
 * stored service is never read here.
 */
class NotificationErrorLoggerThree(
    key: CoroutineExceptionHandler.Key, val service: NotificationListenerService): AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        n.a.a.a_4.c(exception)
    }
}
