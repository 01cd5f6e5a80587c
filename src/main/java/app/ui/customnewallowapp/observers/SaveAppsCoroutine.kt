package app.ui.customnewallowapp.observers

import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.ui.main.customnewallowapp.CustomNewAllowAppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Corrotina que associa o nome do foco a cada app da lista, persiste cada um no banco
 * e, ao terminar, publica true em appsSaved.
 */
class SaveAppsCoroutine(
    private val viewModel: CustomNewAllowAppViewModel,
    private val items: List<ItemApp>,
    private val nameFocus: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (itemApp in items) {
            // Items are changed in place, so the caller's objects keep this nameFocus after
            // saving.
            itemApp.nameFocus = nameFocus
            viewModel.applicationRepository.database.getDao().insertApp(itemApp)
        }
        // Posted only after every insert returns; if any insert throws, this is skipped.
        viewModel.appsSaved.postValue(true)
    }
}
