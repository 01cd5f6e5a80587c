package app.ui.editemoji

import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * As a context element, it sends uncaught exceptions from coroutines using it to Timber.e.
 */
class IconListExceptionHandler (val viewModel: EditEmojiViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
