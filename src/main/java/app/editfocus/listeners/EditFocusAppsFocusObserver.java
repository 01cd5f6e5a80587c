/*
 * Reacts to the focus chosen for editing by storing it on the fragment and setting the title for
 * the Gaming focus. It then asks the main view model for that focus's automations and starts
 * loading all apps on a background coroutine.
 */
package app.editfocus.listeners;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.apps.editfocusapp.EditFocusAppsViewModel;
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

public final class EditFocusAppsFocusObserver implements Observer {

    public final FragmentEditFocusApps fragment;

    public EditFocusAppsFocusObserver(FragmentEditFocusApps fragmentEditFocusApps) {
        this.fragment = fragmentEditFocusApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditFocusApps editFocusFragment = this.fragment;
        // A null value leaves the fragment unchanged and starts no load.
        ItemFocusIos item = (ItemFocusIos) obj;
        if (item != null) {
            editFocusFragment.setFocusItem(item);
            // The name is read back through getFocusItem, so setFocusItem must run first;
            // Intrinsics.areEqual is null-safe, so a null name just leaves the title as it is.
            if (Intrinsics.areEqual(editFocusFragment.getFocusItem().getName(), "Gaming")) {
                editFocusFragment.getBinding().tvTitle.setText(editFocusFragment.requireContext().getString(R.string.game));
            }
            // The focus's automations arrive in automationFocusList for EditFocusAppsListObserver.
            editFocusFragment.getMainViewModel().getAllItemTimePreset(item.getName());
            EditFocusAppsViewModel viewModel = editFocusFragment.getViewModel();
            // The context is taken here on the calling thread, before the launch, because
            // requireContext throws once the fragment is detached and the coroutine runs later on
            // an IO thread.
            Context requireContext = editFocusFragment.requireContext();
            // Launched in the view model's scope, so the load is cancelled when that view model is
            // cleared; failures go to an AppsExceptionHandler built with the same view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(new AppsExceptionHandler(viewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> new LoadAllAppsCoroutine(viewModel, requireContext).invoke(continuation));
        }
    }
}
