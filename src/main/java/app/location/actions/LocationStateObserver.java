/*
 * Acts on an internet-availability value posted for the location search. When online, it hides the
 * map behind the progress bar. If the fragment holds a non-empty query, it cancels any earlier
 * address lookup, starts a new one on the IO dispatcher inside the view model's scope and shows
 * the place list. With an empty query it hides the result views instead. When offline it only
 * shows an error toast. Each non-null value is reset to null afterwards, and the null check at the
 * top skips such a value.
 */
package app.location.actions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.CancellationException;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.zentelin.focus.R;
import com.zentelin.focus.ui.main.location.FragmentLocation;
import com.zentelin.focus.ui.main.location.LocationViewModel;




import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class LocationStateObserver implements Observer {
    public final FragmentLocation fragment;

    public LocationStateObserver(FragmentLocation fragmentLocation) {
        this.fragment = fragmentLocation;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentLocation fragmentLocation = this.fragment;
        Boolean hasInternet = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragmentLocation, "this$0");
        if (hasInternet != null) {
            // The progress bar is made VISIBLE and the map GONE before deciding whether to search.
            if (hasInternet.booleanValue()) {
                fragmentLocation.getBinding().progressBar.setVisibility(View.VISIBLE);
                fragmentLocation.getBinding().mapFrame.setVisibility(View.GONE);
                int length = fragmentLocation.getSearchQuery().length();
                // Only search when a query has been typed
                if ((length > 0 ? 1 : 0) != 0) {
                    LocationViewModel viewModel = fragmentLocation.getViewModel();
                    Context requireContext = fragmentLocation.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String query = fragmentLocation.getSearchQuery();
                    Intrinsics.checkNotNullParameter(requireContext, "context");
                    Intrinsics.checkNotNullParameter(query, "query");
                    // Cancel a search that is still running before starting a new one
                    Job job = viewModel.getJob();
                    if (job != null) {
                        // Passing null as the cause gives the old job the default cancellation
                        // exception.
                        job.cancel((CancellationException) null);
                    }
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineContext dispatcher = Dispatchers.getIO();
                    // The job is kept on the view model so the next search can cancel it. Uncaught
                    // exceptions from the lookup go to the handler added to the context. Because
                    // the scope belongs to the view model, the lookup is cancelled when the view
                    // model is cleared, not when the fragment's view goes away.
                    viewModel.setJob(BuildersKt.launch(viewModelScope, dispatcher.plus(new GetAddressErrorHandler(CoroutineExceptionHandler.Key, viewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        new GetAddressCoroutine(viewModel, requireContext, query).run();
                        return Unit.INSTANCE;
                    }));
                    // These visibility changes run right after launch returns, without waiting for
                    // the lookup, so the list is shown before any results arrive.
                    fragmentLocation.getBinding().placeList.setVisibility(View.VISIBLE);
                    fragmentLocation.getBinding().currentText.setVisibility(View.GONE);
                    // The map frame hidden above comes back, together with the check icon, only
                    // when the fragment's showMap flag is set. Otherwise it stays GONE.
                    if (fragmentLocation.getShowMap()) {
                        fragmentLocation.getBinding().mapFrame.setVisibility(View.VISIBLE);
                        fragmentLocation.getBinding().locationInclude.imCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    fragmentLocation.getBinding().placeList.setVisibility(View.GONE);
                    fragmentLocation.getBinding().locationInclude.getRoot().setVisibility(View.GONE);
                    fragmentLocation.getBinding().doneText.setVisibility(View.GONE);
                }
            } else {
                // The offline branch leaves the progress bar and map visibility as they were and
                // only shows the error string.
                String string = fragmentLocation.requireContext().getString(R.string.error_internet);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026(R.string.error_internet)");
                fragmentLocation.showToast(string);
            }
            // Clear the state so it is handled only once
            fragmentLocation.getMainViewModel().getInternetSearchState().postValue(null);
        }
    }
}
