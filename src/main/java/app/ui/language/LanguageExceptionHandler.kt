/*
 * Catches uncaught failures of language coroutines and only logs them with Timber.
 */
package app.ui.language

import timber.log.Timber

import com.zentelin.focus.ui.main.language.LanguageViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller must pass CoroutineExceptionHandler.Key so coroutine contexts find this element as
 * their handler.
 */
class LanguageExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: LanguageViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
