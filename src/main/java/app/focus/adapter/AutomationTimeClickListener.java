/*
 * Click handler for a schedule row's time field: it schedules an EnableViewRunnable on the tapped
 * view after 500 ms. It then reports to the adapter's listener which row changed and the captured
 * item's event type from getTypeEvent().
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.data.model.ItemAutomationFocus;

import kotlin.jvm.internal.Intrinsics;

public final class AutomationTimeClickListener implements View.OnClickListener {
    public final FocusScheduleAdapter adapter;
    public final FocusScheduleAdapter.FocusViewHolder holder;
    public final ItemAutomationFocus item;

    public AutomationTimeClickListener(FocusScheduleAdapter focusScheduleAdapter, FocusScheduleAdapter.FocusViewHolder focusViewHolder, ItemAutomationFocus itemAutomationFocus) {
        this.adapter = focusScheduleAdapter;
        this.holder = focusViewHolder;
        this.item = itemAutomationFocus;
    }

    @Override
    public final void onClick(View view) {
        FocusScheduleAdapter focusScheduleAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemAutomationFocus itemAutomationFocus = this.item;
        Intrinsics.checkNotNullParameter(focusScheduleAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(itemAutomationFocus, "$itemTime");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only an attached view gets the delayed runnable; the listener call below runs either
        // way.
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        // The row index is the holder's current absolute adapter position, so it reflects moves
        // since binding. The event type comes from the item captured when this listener was built.
        focusScheduleAdapter.getListener().onItemChanged(viewHolder.getAbsoluteAdapterPosition(), itemAutomationFocus.getTypeEvent());
    }
}
