package app.ui.editemoji

import com.zentelin.focus.ui.main.editemoji.EditEmojiViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import n.a.a.a_4

/**
 * As a context element, it sends uncaught exceptions from coroutines using it to a_4.c.
 */
class IconListExceptionHandler (val viewModel: EditEmojiViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        a_4.c(exception)
    }
}
