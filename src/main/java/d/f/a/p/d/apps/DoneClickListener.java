/*
 * Turns a Done tap into a background delete of the current focus's automations, keyed by the focus
 * name and run in the apps view model's coroutine scope. The delayed EnableViewRunnable is posted
 * first, and then the focus is read from the fragment at tap time.
 */
package d.f.a.p.d.apps;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.apps.AppsViewModel;
import com.zentelin.focus.ui.main.apps.FragmentApps;



import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

/**
 * Click handler for the Done button. It deletes the focus's automations through the view model;
 * SaveAutomationsObserver then stores the listed ones and leaves the screen.
 */
public final class DoneClickListener implements View.OnClickListener {

    public final FragmentApps fragment;

    public DoneClickListener(FragmentApps fragmentApps) {
        this.fragment = fragmentApps;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentApps appsFragment = this.fragment;
        if (view.isAttachedToWindow()) {
            // Posts the helper's runnable with a 500 ms delay, and only while the view is attached
            // to a window.
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        ItemFocusIos itemFocusIos = appsFragment.getFocusIos();
        // A null focus and a focus with a null name are treated the same: no coroutine starts.
        String name = itemFocusIos != null ? itemFocusIos.getName() : null;
        // Nothing launches until the focus observer has stored an item with a name, so an earlier
        // tap does nothing.
        if (name != null) {
            // The lambda passes the coroutine's continuation straight to
            // DeleteAllAutomationAction.run, which serves as the coroutine body.
            // CoroutineStart.DEFAULT schedules it right away on the IO dispatcher.
            AppsViewModel viewModel = appsFragment.getViewModel();
            // The coroutine runs in the view model's scope. Errors go to
            // DeleteAutomationExceptionHandler.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(new DeleteAutomationExceptionHandler(CoroutineExceptionHandler.Key, viewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAllAutomationAction(viewModel, name).run(continuation));
        }
    }
}
