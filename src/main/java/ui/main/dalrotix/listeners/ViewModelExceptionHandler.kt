/*
 * Installed in a coroutine context under CoroutineExceptionHandler.Key, it becomes that context's
 * handler for failures no child or caller catches.
 */
package ui.main.dalrotix.listeners

import com.zentelin.focus.ui.main.customnewallowpeople.CustomNewAllowedPeopleViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * Error handler das corrotinas do CustomNewAllowedPeopleViewModel.
 * Registra a exceção no logger.
 */
class ViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CustomNewAllowedPeopleViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Each such exception goes to AppLogger.logError; no retry, state change or user-visible
     * signal follows.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
