/*
 * Posts the repository's network-availability check to internetSearchState; postValue lets execute
 * run on a background coroutine thread.
 */
package app.focus.ui.main.coroutine

import android.content.Context
import com.zentelin.focus.ui.main.MainViewModel

class CheckInternetSearchTask(private val viewModel: MainViewModel, private val context: Context) {
    fun execute() {
        viewModel.internetSearchState.postValue(viewModel.timeFocusRepository.isNetworkAvailable())
    }
}
