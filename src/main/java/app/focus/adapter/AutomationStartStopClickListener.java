/*
 * Click handler for a schedule row's on/off control. Based on the captured item's isStart() state,
 * it asks the adapter's listener either to turn the row off or to turn it on. The row is
 * identified by the holder's absolute adapter position, read at click time.
 */
package app.focus.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.data.model.ItemAutomationFocus;

import kotlin.jvm.internal.Intrinsics;

public final class AutomationStartStopClickListener implements View.OnClickListener {
    public final ItemAutomationFocus item;
    public final FocusScheduleAdapter adapter;
    public final FocusScheduleAdapter.FocusViewHolder holder;

    public AutomationStartStopClickListener(ItemAutomationFocus itemAutomationFocus, FocusScheduleAdapter focusScheduleAdapter, FocusScheduleAdapter.FocusViewHolder focusViewHolder) {
        this.item = itemAutomationFocus;
        this.adapter = focusScheduleAdapter;
        this.holder = focusViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemAutomationFocus itemAutomationFocus = this.item;
        FocusScheduleAdapter focusScheduleAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemAutomationFocus, "$itemTime");
        Intrinsics.checkNotNullParameter(focusScheduleAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The branch inverts the current state: an item whose isStart() is true produces
        // onItemTurnOff, and a false one produces onItemTurnOn. Unlike the other schedule
        // listeners here, no delayed runnable is posted on the view.
        if (itemAutomationFocus.isStart()) {
            focusScheduleAdapter.getListener().onItemTurnOff(viewHolder.getAbsoluteAdapterPosition());
        } else {
            focusScheduleAdapter.getListener().onItemTurnOn(viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
