package app.editfocus.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel;
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps;

import app.common.util.CoroutineHelper;
import app.ui.binding.BaseDataUsageBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

/**
 * Stores the focus for the edit screen, then starts loading apps.
 */
public final class EditFocusAppsFocusObserver implements Observer {

    public final FragmentEditFocusApps fragment;

    public EditFocusAppsFocusObserver(FragmentEditFocusApps fragmentEditFocusApps) {
        this.fragment = fragmentEditFocusApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditFocusApps editFocusFragment = this.fragment;
        int defaultIndex = FragmentEditFocusApps.DEFAULT_INDEX;
        ItemFocusIos item = (ItemFocusIos) obj;
        // A null value is ignored, and no app load is started.
        if (item != null) {
            editFocusFragment.focusItem = item;
            // Only the exact name "Gaming" changes the title.
            if (Intrinsics.areEqual(editFocusFragment.focusItem.getName(), "Gaming")) {
                ((BaseDataUsageBinding) editFocusFragment.getBinding()).tvTitle.setText(editFocusFragment.requireContext().getString(R.string.game));
            }
            editFocusFragment.getMainViewModel().setFocusName(item.getName());
            EditFocusAppsViewModel viewModel = editFocusFragment.getViewModel();
            Context requireContext = editFocusFragment.requireContext();
            // focusItem is set before this launch. The Gaming check in
            // EditFocusAppsListUpdateObserver reads it when the loaded apps arrive. Errors go to
            // AppsExceptionHandler.
            CoroutineHelper.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.c.plus(new AppsExceptionHandler(CoroutineExceptionHandler.Key.a, viewModel)), null, new LoadAllAppsCoroutine(viewModel, requireContext, null), 2, null);
        }
    }
}
