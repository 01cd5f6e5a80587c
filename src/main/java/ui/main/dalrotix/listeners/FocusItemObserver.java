package ui.main.dalrotix.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.customnewallowpeople.CustomNewDalroTixViewModel;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewDalroTix;

import app.common.coroutines.CoroutineHelper;

import j.a.d0;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Watches the focus item. Each non-null value replaces the fragment's item and starts reloading
 * the allowed people and the favorites.
 */
public final class FocusItemObserver implements Observer {
    public final FragmentCustomNewDalroTix fragment;

    public FocusItemObserver(FragmentCustomNewDalroTix fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentCustomNewDalroTix fragment = this.fragment;
        ItemFocusIos itemFocusIos = (ItemFocusIos) obj;
        int initialFlag = FragmentCustomNewDalroTix.initialFlag;
        // A null value is ignored, and the previous item and lists stay in place.
        if (itemFocusIos != null) {
            // The item is stored before the loads start, so the list observer reads this item's
            // mode when the results arrive.
            fragment.itemFocusIos = itemFocusIos;
            CustomNewDalroTixViewModel viewModel = fragment.getViewModel();
            Context context = fragment.requireContext();
            // 2 is the default-argument mask: the start mode is left at its default
            CoroutineHelper.launch(ViewModelKt.getViewModelScope(viewModel), d0.c.plus(new ViewModelExceptionHandler(CoroutineExceptionHandler.a.a, viewModel)), null, new LoadAllowedPeopleAction(viewModel, context, null), 2, null);
            CustomNewDalroTixViewModel favoritesViewModel = fragment.getViewModel();
            Context favoritesContext = fragment.requireContext();
            favoritesViewModel.loadFavoritePeople(favoritesContext);
        }
    }
}
