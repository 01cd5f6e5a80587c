/*
 * Coroutine exception handler for create-emoji work: any uncaught exception that reaches it is
 * passed to AppLogger.logError and goes no further.
 */
package app.ui.createemoji.observers

import com.zentelin.focus.ui.main.createemjoi.CreateEmojiViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * The key is handed to AbstractCoroutineContextElement, so this element is looked up under
 * CoroutineExceptionHandler.Key once it is added to a coroutine context.
 */
internal class CreateEmojiExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CreateEmojiViewModel
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
