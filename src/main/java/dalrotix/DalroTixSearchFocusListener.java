package dalrotix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.ui.main.dalrotix.FragmentDalroTix;

import app.ui.binding.DalroTixBinding;
import app.ui.binding.BaseAlsoAllowBinding;
import app.focus.adapter.PeopleAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the search view gains focus, shows the search list in place of the allowed list and hides
 * the also-allow controls; losing focus changes nothing.
 */
public final class DalroTixSearchFocusListener implements View.OnFocusChangeListener {

    public final FragmentDalroTix fragment;
    @Override
    public final void onFocusChange(View $noName_0, boolean hasFocus) {
        final FragmentDalroTix fragment = this.fragment;
        int n = FragmentDalroTix.defaultValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            ((DalroTixBinding) fragment.getBinding()).dalroTixList.scrollToPosition(0);
            ((DalroTixBinding) fragment.getBinding()).searchPeopleList.scrollToPosition(0);
            // Both lists have just been scrolled to the top, so the search list opens at its
            // start.
            RecyclerView searchPeopleList = ((DalroTixBinding) fragment.getBinding()).searchPeopleList;
            searchPeopleList.setVisibility(View.VISIBLE);
            RecyclerView dalroTixList = ((DalroTixBinding) fragment.getBinding()).dalroTixList;
            dalroTixList.setVisibility(View.GONE);
            BaseAlsoAllowBinding baseAlsoAllowBinding = fragment.alsoAllowBinding;
            // A missing binding or include leaves the container as it is.
            ViewGroup viewGroup = (baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.alsoAllowInclude) == null ? null : baseAlsoAllowBinding.alsoAllowInclude.container;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            baseAlsoAllowBinding = fragment.alsoAllowBinding;
            TextView textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAllowIncomingCalls;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            baseAlsoAllowBinding = fragment.alsoAllowBinding;
            textView = baseAlsoAllowBinding == null ? null : baseAlsoAllowBinding.tvAlsoAllow;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            // With an empty query the search list shows the whole people cache; a non-empty query
            // keeps the adapter's current items.
            boolean bl = fragment.searchQuery.length() == 0;
            if (bl && fragment.peopleAdapter != null) {
                PeopleAdapter peopleAdapter = fragment.peopleAdapter;
                peopleAdapter.setItems(fragment.peopleCache);
            }
        }
    }

    public DalroTixSearchFocusListener(FragmentDalroTix fragment) {
        this.fragment = fragment;
    }
}
