/*
 * Focus listener for the search view that puts the screen into search mode. It is the reverse of
 * the search branch in AllowedPeopleDoneClickListener and AllowedPeopleBackPressCallback. On
 * gaining focus it scrolls both lists to the top, shows searchPeopleList, and hides
 * allowedPeopleList and the three also-allow views. When no query is stored, it also fills the
 * search adapter with everyone in listPeopleAll. Those other handlers use the searchPeopleList
 * visibility set here to decide whether to leave search or close the screen.
 */
package dalrotix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.ui.main.dalrotix.FragmentAllowedPeople;

import app.ui.binding.BaseAlsoAllowBinding;
import app.focus.adapter.PeopleAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the search view gains focus, shows the search list in place of the allowed list and hides
 * the also-allow controls; losing focus changes nothing.
 */
public final class AllowedPeopleSearchFocusListener implements View.OnFocusChangeListener {

    public final FragmentAllowedPeople fragment;
    @Override
    public final void onFocusChange(View searchView, boolean hasFocus) {
        final FragmentAllowedPeople fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            // allowedPeopleList is scrolled as well although it is about to be hidden, so it shows
            // its start again when search ends.
            fragment.getBinding().allowedPeopleList.scrollToPosition(0);
            fragment.getBinding().searchPeopleList.scrollToPosition(0);
            // Both lists have just been scrolled to the top, so the search list opens at its
            // start.
            RecyclerView searchPeopleList = fragment.getBinding().searchPeopleList;
            searchPeopleList.setVisibility(View.VISIBLE);
            RecyclerView allowedPeopleList = fragment.getBinding().allowedPeopleList;
            allowedPeopleList.setVisibility(View.GONE);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            // A missing binding or include leaves the container as it is.
            ViewGroup viewGroup = (baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.alsoAllowInclude) == null ? null : baseAlsoAllowBinding.alsoAllowInclude.container;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            // The binding is re-read before each view, and each null is checked separately, so a
            // missing part skips only its own view.
            baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAllowIncomingCalls;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            baseAlsoAllowBinding = fragment.getItemSwitchBinding();
            textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            // With an empty query the search list shows all the people; a non-empty query
            // keeps the adapter's current items.
            boolean isQueryEmpty = fragment.getSearchQuery().length() == 0;
            if (isQueryEmpty && fragment.getAdapterSearchPeople() != null) {
                PeopleAdapter peopleAdapter = fragment.getAdapterSearchPeople();
                // The adapter receives listPeopleAll itself, the same list the item toggle and
                // reset handlers change.
                peopleAdapter.setItems(fragment.getListPeopleAll());
            }
        }
    }

    public AllowedPeopleSearchFocusListener(FragmentAllowedPeople fragment) {
        this.fragment = fragment;
    }
}
