/*
 * Coroutine exception handler installed in checkTimeChange's scope; any exception left uncaught in
 * that coroutine is logged at error level through Timber and goes no further.
 */
package com.zentelin.focus.services

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class ExceptionLogger(key: CoroutineExceptionHandler.Key, private val service: NotificationListenerService) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
