/*
 * Click handler for an app row in the search results of SearchAppAdapter: on an attached view, it
 * schedules an EnableViewRunnable after 500 ms. It then reports the row's position and the
 * isStart() flag of the item at that position to the listener's onSwitchChanged.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleItemClickListener implements View.OnClickListener {
    public final SearchAppAdapter adapter;
    public final SearchAppAdapter.AppHolder holder;

    public ToggleItemClickListener(SearchAppAdapter searchAppAdapter, SearchAppAdapter.AppHolder appHolder) {
        this.adapter = searchAppAdapter;
        this.holder = appHolder;
    }

    @Override
    public final void onClick(View view) {
        SearchAppAdapter searchAppAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(searchAppAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isAttachedToWindow()) {
            view.postDelayed(new EnableViewRunnable(view), 500);
        }
        // Unlike the check and select listeners, no selection is stored in the adapter here. Only
        // the listener is told, with the index and flag read from the holder's click-time
        // position.
        searchAppAdapter.getListener().onSwitchChanged(viewHolder.getAbsoluteAdapterPosition(), searchAppAdapter.getItems().get(viewHolder.getAbsoluteAdapterPosition()).isStart());
    }
}
