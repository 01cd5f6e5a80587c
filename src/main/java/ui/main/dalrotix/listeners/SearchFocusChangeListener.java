/*
 * When the search field gains focus, swaps the fragment's allowed-people list for its search list,
 * hides three header views and, if no query is typed, fills the search adapter with the full
 * people list. Losing focus changes nothing in this handler.
 */
package ui.main.dalrotix.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;
import app.ui.binding.ImageGridBinding;
import app.focus.adapter.PeopleAdapter;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final FragmentCustomNewAllowedPeople fragment;

    public SearchFocusChangeListener(FragmentCustomNewAllowedPeople fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FragmentCustomNewAllowedPeople fragment = this.fragment;
        if (hasFocus) {
            // Switch from the allowed list to the search list and hide the header
            fragment.getBinding().allowedPeopleList.scrollToPosition(0);
            // The allowed list is scrolled to its top before it is hidden, so it is at its first
            // row when shown again.
            fragment.getBinding().searchPeopleList.setVisibility(View.VISIBLE);
            fragment.getBinding().allowedPeopleList.setVisibility(View.GONE);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getHeaderBinding();
            TextView alsoAllowText = null;
            ImageGridBinding imageGridBinding;
            // Each header view is looked up with a null check at every level, so a missing header
            // binding or include just skips that step instead of throwing.
            ViewGroup container = (baseAlsoAllowBinding == null || (imageGridBinding = baseAlsoAllowBinding.alsoAllowInclude) == null) ? null : imageGridBinding.container;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            BaseAlsoAllowBinding baseAlsoAllowBinding2 = fragment.getHeaderBinding();
            TextView textView2 = baseAlsoAllowBinding2 == null ? null : baseAlsoAllowBinding2.tvAllowIncomingCalls;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
            BaseAlsoAllowBinding baseAlsoAllowBinding3 = fragment.getHeaderBinding();
            if (baseAlsoAllowBinding3 != null) {
                alsoAllowText = baseAlsoAllowBinding3.tvAlsoAllow;
            }
            if (alsoAllowText != null) {
                alsoAllowText.setVisibility(View.GONE);
            }
            boolean isQueryEmpty = false;
            // Only an empty query resets the search adapter; with text already typed, the adapter
            // keeps its current items.
            if (fragment.getQuerySearch().length() == 0) {
                isQueryEmpty = true;
            }
            if (isQueryEmpty) {
                PeopleAdapter peopleAdapter = fragment.getSearchAdapter();
                // A null search adapter skips the reset.
                if (peopleAdapter != null) {
                    peopleAdapter.setItems(fragment.getAllPeople());
                }
            }
        }
    }
}
