/*
 * Click handler for an app row in AppSelectAdapter: when the view is attached, it posts an
 * EnableViewRunnable after 300 ms. It reports the row position and the current isStart() of the
 * item at that position to the listener, then makes that row the adapter's selected position.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements View.OnClickListener {
    public final AppSelectAdapter adapter;
    public final AppSelectAdapter.AppSelectViewHolder holder;

    public SelectClickListener(AppSelectAdapter appSelectAdapter, AppSelectAdapter.AppSelectViewHolder appSelectViewHolder) {
        this.adapter = appSelectAdapter;
        this.holder = appSelectViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AppSelectAdapter appSelectAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(appSelectAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 300);
        }
        // The item is looked up by the click-time position, and isStart() is read before the
        // listener runs, so the listener receives the state as it was at the tap.
        appSelectAdapter.getListener().onItemToggled(viewHolder.getAbsoluteAdapterPosition(), appSelectAdapter.getItems().get(viewHolder.getAbsoluteAdapterPosition()).isStart());
        // setSelected is skipped when the row is already selected; for example, with selection 4,
        // a tap on row 4 only notifies the listener.
        if (appSelectAdapter.getSelectedPosition() != viewHolder.getAbsoluteAdapterPosition()) {
            appSelectAdapter.setSelected(viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
