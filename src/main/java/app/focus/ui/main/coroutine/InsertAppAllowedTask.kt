package app.focus.ui.main.coroutine

import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.ui.main.MainViewModel

class InsertAppAllowedTask(private val viewModel: MainViewModel, private val apps: List<ItemApp>) {
    fun execute() {
        // Writes the whole apps list in a single insertApps call.
        viewModel.applicationRepository.database.getDao().insertApps(apps)
    }
}
