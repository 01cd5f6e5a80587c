package app.focus.ui.main.coroutine

import android.content.Context
import com.zentelin.focus.ui.main.MainViewModel

class CheckInternetSearchEditTask(private val viewModel: MainViewModel, private val context: Context) {
    fun execute() {
        // The internet check result is posted to internetSearchEditState, not internetSearchState.
        viewModel.internetSearchEditState.postValue(viewModel.timeFocusRepository.isNetworkAvailable())
    }
}
