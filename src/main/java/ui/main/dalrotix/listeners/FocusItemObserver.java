/*
 * Reacts to a new ItemFocusIos value by storing it on the fragment and starting two loads on the
 * fragment's view model: a coroutine built from LoadAllowedPeopleAction and a getFavoritePeople
 * call. Null values are ignored, so the fragment keeps its previous item and nothing is reloaded.
 */
package ui.main.dalrotix.listeners;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.CustomNewAllowedPeopleViewModel;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;



import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FocusItemObserver implements Observer {
    public final FragmentCustomNewAllowedPeople fragment;

    public FocusItemObserver(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        ItemFocusIos itemFocusIos = (ItemFocusIos) obj;
        if (itemFocusIos != null) {
            fragment.setItemFocusIos(itemFocusIos);
            CustomNewAllowedPeopleViewModel viewModel = fragment.getViewModel();
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context at this moment.
            Context context = fragment.requireContext();
            // The load starts at once (CoroutineStart.DEFAULT) on the IO dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(new ViewModelExceptionHandler(CoroutineExceptionHandler.Key, viewModel)), CoroutineStart.DEFAULT, new LoadAllowedPeopleAction(viewModel, context));
            CustomNewAllowedPeopleViewModel favoritesViewModel = fragment.getViewModel();
            Context favoritesContext = fragment.requireContext();
            // This call follows straight after launch returns, so the IO coroutine may still be
            // running when it starts; the two loads have no fixed order between them.
            favoritesViewModel.getFavoritePeople(favoritesContext);
        }
    }
}
