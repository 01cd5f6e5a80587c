/*
 * Click handler for a row of allowed people: it schedules an EnableViewRunnable on the tapped
 * view, then tells the adapter's listener which row was toggled and passes the row item's
 * isStart() value. The adapter, view holder and item are captured at construction and read back on
 * each click.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.data.model.ItemAllowedPeople;

import kotlin.jvm.internal.Intrinsics;

public final class AllowedPeopleClickListener implements View.OnClickListener {
    public final AllowedPeopleListAdapter adapter;
    public final AllowedPeopleListAdapter.PeopleHolder holder;
    public final ItemAllowedPeople item;

    public AllowedPeopleClickListener(AllowedPeopleListAdapter allowedPeopleListAdapter, AllowedPeopleListAdapter.PeopleHolder peopleHolder, ItemAllowedPeople itemAllowedPeople) {
        this.adapter = allowedPeopleListAdapter;
        this.holder = peopleHolder;
        this.item = itemAllowedPeople;
    }

    @Override
    public final void onClick(View view) {
        AllowedPeopleListAdapter allowedPeopleListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemAllowedPeople itemAllowedPeople = this.item;
        Intrinsics.checkNotNullParameter(allowedPeopleListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(itemAllowedPeople, "$itemPeople");
        Intrinsics.checkNotNullExpressionValue(view, "it1");
        Intrinsics.checkNotNullParameter(view, "view");
        // The runnable is posted 200 ms later, and only while the view is attached to a window; a
        // detached view gets nothing posted, but the listener below is still notified.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 200);
        }
        // The position is read from the holder at click time, not at bind time, so it follows the
        // row if items have moved. The flag comes from the item captured when this listener was
        // made.
        allowedPeopleListAdapter.getListener().onPersonToggled(viewHolder.getAbsoluteAdapterPosition(), itemAllowedPeople.isStart());
    }
}
