/*
 * Click handler for a day cell in DayAdapter: on an attached view, it posts an EnableViewRunnable
 * after 500 ms. It then tells the listener which day was tapped and whether that day's isSelect()
 * is currently true.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final DayAdapter adapter;
    public final DayAdapter.DayViewHolder holder;

    public SelectToggleClickListener(DayAdapter dayAdapter, DayAdapter.DayViewHolder dayViewHolder) {
        this.adapter = dayAdapter;
        this.holder = dayViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DayAdapter dayAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(dayAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        // The flag is read before the listener runs, so it is the selection state before the tap;
        // this class never flips it itself.
        dayAdapter.getListener().onDaySelected(viewHolder.getAbsoluteAdapterPosition(), dayAdapter.getDays().get(viewHolder.getAbsoluteAdapterPosition()).isSelect());
    }
}
