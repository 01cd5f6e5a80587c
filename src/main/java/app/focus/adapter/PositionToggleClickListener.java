/*
 * Click handler for an app switch row identified by a fixed index. When that index lies inside the
 * adapter's item list, it posts an EnableViewRunnable after 300 ms. It then reports the index and
 * that item's isStart() to the listener.
 */
package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionToggleClickListener implements View.OnClickListener {
    public final int position;
    public final AppSwitchAdapter adapter;

    public PositionToggleClickListener(int itemPosition, AppSwitchAdapter appSwitchAdapter) {
        this.position = itemPosition;
        this.adapter = appSwitchAdapter;
    }

    @Override
    public final void onClick(View view) {
        int itemPosition = this.position;
        AppSwitchAdapter appSwitchAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(appSwitchAdapter, "this$0");
        // The bounds check keeps a stale index from reaching get(). For example, with 3 items,
        // index 3 or -1 makes the click a no-op, with nothing posted and no callback.
        if (itemPosition >= 0 && itemPosition < appSwitchAdapter.getItems().size()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(view, "view");
            if (view.isAttachedToWindow()) {
                view.postDelayed(new EnableViewRunnable(view), 300);
            }
            // isStart() is read from the current list at click time, not from an item captured at
            // bind time.
            appSwitchAdapter.getListener().onItemToggled(itemPosition, appSwitchAdapter.getItems().get(itemPosition).isStart());
        }
    }
}
