/*
 * Serves as the exception handler of any coroutine context it joins; the
 * CoroutineExceptionHandler.Key given to the constructor is how kotlinx.coroutines finds it there.
 */
package app.ui.customnewallowapp.observers

import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util.AppLogger

/**
 * Error handler das corrotinas do CustomNewAllowAppViewModel. Registra a exceção no logger.
 */
class AppsCoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CustomNewAllowAppViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Receives uncaught exceptions from that context and only logs them, leaving all state as it
     * was.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
    }
}
