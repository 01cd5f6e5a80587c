package app.ui.home.listeners

import com.zentelin.focus.ui.main.home.HomeViewModel

internal class CheckHasAppAction(private val viewModel: HomeViewModel) {
    fun run() {
        val isLoading = viewModel.isLoadingLiveData
        val repo = viewModel.applicationRepository
        // True when any stored item has type "APP"; postValue allows background threads.
        isLoading.postValue(repo.database.getDao().getByTypeEvent("APP").size > 0)
    }
}
