/*
 * Click handler that asks the schedule adapter's listener to delete a row. Before that, if the
 * tapped view is attached to a window, it schedules an EnableViewRunnable on it 500 ms later.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusPositionClickListener implements View.OnClickListener {
    public final FocusScheduleAdapter adapter;
    public final int position;

    public FocusPositionClickListener(FocusScheduleAdapter focusScheduleAdapter, int itemPosition) {
        this.adapter = focusScheduleAdapter;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View view) {
        FocusScheduleAdapter focusScheduleAdapter = this.adapter;
        int itemPosition = this.position;
        Intrinsics.checkNotNullParameter(focusScheduleAdapter, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        // The index is the one fixed at construction, not read from a view holder. The row must be
        // rebound with a new listener whenever rows shift, or the index reported here no longer
        // matches that row.
        focusScheduleAdapter.getListener().onItemDelete(itemPosition);
    }
}
