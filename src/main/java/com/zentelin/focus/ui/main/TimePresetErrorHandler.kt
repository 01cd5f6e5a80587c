/*
 * Logs any exception that escapes a coroutine carrying this handler in its context, so the failure
 * goes to AppLogger rather than crashing the app.
 */
package com.zentelin.focus.ui.main

import app.util.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TimePresetErrorHandler(private val model: MainViewModel)  :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
