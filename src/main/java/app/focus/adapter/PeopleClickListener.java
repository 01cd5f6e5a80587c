/*
 * Click handler for a person row in PeopleAdapter: each click tells the adapter's listener which
 * row was toggled. It passes the isStart() value of the item captured when this listener was
 * built.
 */
package app.focus.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.data.model.ItemAllowedPeople;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleClickListener implements View.OnClickListener {
    public final PeopleAdapter adapter;
    public final PeopleAdapter.PeopleHolder holder;
    public final ItemAllowedPeople item;

    public PeopleClickListener(PeopleAdapter peopleAdapter, PeopleAdapter.PeopleHolder peopleHolder, ItemAllowedPeople itemAllowedPeople) {
        this.adapter = peopleAdapter;
        this.holder = peopleHolder;
        this.item = itemAllowedPeople;
    }

    @Override
    public final void onClick(View view) {
        PeopleAdapter peopleAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemAllowedPeople itemAllowedPeople = this.item;
        Intrinsics.checkNotNullParameter(peopleAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(itemAllowedPeople, "$itemPeople");
        // This uses getLayoutPosition(), the position as last laid out, rather than an adapter
        // position; the two can differ while adapter updates are pending. No delayed runnable is
        // posted on the view here.
        peopleAdapter.getListener().onPersonToggled(viewHolder.getLayoutPosition(), itemAllowedPeople.isStart());
    }
}
