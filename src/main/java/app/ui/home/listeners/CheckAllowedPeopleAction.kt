/*
 * Recomputes on each run call whether a named current focus exists and the DAO returns a non-empty
 * allowed-people list, then posts that Boolean to the home view model's hasAllowedPeopleLiveData
 * for its observers.
 */
package app.ui.home.listeners

import com.zentelin.focus.App
import com.zentelin.focus.ui.main.home.HomeViewModel

internal class CheckAllowedPeopleAction(private val viewModel: HomeViewModel) {
    fun run() {
        val allowedPeopleState = viewModel.hasAllowedPeopleLiveData
        val repo = viewModel.contactRepository
        App.instance
        // Read once into a local so the null checks below test one value.
        val focus = App.currentFocus
        // The allowed people are only queried when a named focus is set
        val hasAllowedPeople = focus != null && focus.name != null &&
            repo.database.getDao().getAllowedPeople().let { list -> list != null && list.size > 0 }
        // True only when a named focus is set and allowedPeople is non-null and non-empty;
        // postValue allows background threads.
        allowedPeopleState.postValue(hasAllowedPeople)
    }
}
