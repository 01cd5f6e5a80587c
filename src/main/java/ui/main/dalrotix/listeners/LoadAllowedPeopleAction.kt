package ui.main.dalrotix.listeners

import android.content.Context
import com.zentelin.focus.ui.main.customnewallowpeople.CustomNewAllowedPeopleViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Corrotina que carrega os contatos e os publica em allPeople.
 */
class LoadAllowedPeopleAction(
    private val viewModel: CustomNewAllowedPeopleViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue lets this run off the main thread. If loadContacts throws, allPeople keeps its
        // previous value.
        viewModel.allPeople.postValue(viewModel.contactRepository.loadContacts(context, false))
    }
}
