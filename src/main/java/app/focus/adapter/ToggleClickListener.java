/*
 * Click handler for an app row in AppCheckAdapter: on an attached view, it posts an
 * EnableViewRunnable after 300 ms. It then reports the row position and that item's current
 * isStart() to the listener, and afterwards moves the adapter's selection to this row if it is
 * elsewhere.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final AppCheckAdapter adapter;
    public final AppCheckAdapter.AppCheckViewHolder holder;

    public ToggleClickListener(AppCheckAdapter appCheckAdapter, AppCheckAdapter.AppCheckViewHolder appCheckViewHolder) {
        this.adapter = appCheckAdapter;
        this.holder = appCheckViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AppCheckAdapter appCheckAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(appCheckAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 300);
        }
        // Position and item are both taken at click time from the holder, so the flag belongs to
        // whatever item now sits at that index. It is read before the listener can change it.
        appCheckAdapter.getListener().onItemToggled(viewHolder.getAbsoluteAdapterPosition(), appCheckAdapter.getItems().get(viewHolder.getAbsoluteAdapterPosition()).isStart());
        // The selection changes only after the listener call, so the callback still sees the
        // previous selected position. A repeat tap on the selected row leaves the selection
        // untouched.
        if (appCheckAdapter.getSelectedPosition() != viewHolder.getAbsoluteAdapterPosition()) {
            appCheckAdapter.setSelected(viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
