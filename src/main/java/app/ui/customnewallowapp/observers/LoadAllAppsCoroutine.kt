/*
 * Implements suspend (CoroutineScope) -> Unit so an instance can run as a coroutine body. Each
 * call asks viewModel.applicationRepository for the launchable apps with context and posts that
 * list to viewModel.allApps.
 */
package app.ui.customnewallowapp.observers

import android.content.Context
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Corrotina que carrega a lista de apps e a publica em allApps.
 */
class LoadAllAppsCoroutine(
    private val viewModel: CustomNewAllowAppViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue is used because this coroutine may run off the main thread; observers get the
        // list later on it.
        viewModel.allApps.postValue(viewModel.applicationRepository.getLaunchableApps(context))
    }
}
