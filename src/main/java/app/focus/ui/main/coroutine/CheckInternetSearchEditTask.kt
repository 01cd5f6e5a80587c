package app.focus.ui.main.coroutine

import android.content.Context
import com.zentelin.focus.ui.main.MainViewModel

class CheckInternetSearchEditTask(private val viewModel: MainViewModel, private val context: Context) {
    fun execute() {
        // The internet check result is posted to hasPermission, not switchState.
        viewModel.hasPermission.postValue(viewModel.timeFocusRepository.isNetworkAvailable())
    }
}
