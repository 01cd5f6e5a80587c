package app.focustime.editor

import timber.log.Timber

import com.zentelin.focus.ui.main.focustime.editfocustime.EditFocusTimeViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Hands every uncaught exception from coroutines running with this element to Timber.e; the
 * caller supplies the key.
 */
class EditTimeExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: EditFocusTimeViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
    }
}
