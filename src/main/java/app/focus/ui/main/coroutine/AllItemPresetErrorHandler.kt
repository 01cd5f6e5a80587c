/*
 * Delegates CoroutineExceptionHandler to a lambda that hands each uncaught throwable to
 * AppLogger.logError, leaving the coroutine context unused.
 */
package app.focus.ui.main.coroutine

import app.util.AppLogger
import com.zentelin.focus.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class AllItemPresetErrorHandler (private val viewModel: MainViewModel) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
    AppLogger.logError(throwable)
})
