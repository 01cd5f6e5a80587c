/*
 * Click handler for a row of the FocusIosAdapter list: if the tapped view is attached, it
 * schedules an EnableViewRunnable on it after 500 ms. It then reports the row's position to the
 * adapter listener's onItemClick.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final FocusIosAdapter adapter;
    public final FocusIosAdapter.FocusIosHolder holder;

    public DeleteClickListener(FocusIosAdapter focusIosAdapter, FocusIosAdapter.FocusIosHolder focusIosHolder) {
        this.adapter = focusIosAdapter;
        this.holder = focusIosHolder;
    }

    @Override
    public final void onClick(View view) {
        FocusIosAdapter focusIosAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(focusIosAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        // getAdapterPosition() is read at click time, so the reported index follows the row if the
        // list has shifted since binding, unlike an index fixed when the listener was built.
        focusIosAdapter.getListener().onItemClick(viewHolder.getAdapterPosition());
    }
}
