package app.focus.adapter;

import app.util2.EnableViewRunnable;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggle keyed by a position captured at bind time.
 */
public final class PositionToggleClickListener implements View.OnClickListener {
    public final int position;
    public final AppSwitchAdapter adapter;

    public PositionToggleClickListener(int i, AppSwitchAdapter appSwitchAdapter) {
        this.position = i;
        this.adapter = appSwitchAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        AppSwitchAdapter appSwitchAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(appSwitchAdapter, "this$0");
        // Out-of-range positions are silently ignored, with no runnable and no callback. For
        // example, with 3 items, position 3 does nothing.
        if (i >= 0 && i < appSwitchAdapter.getItems().size()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(view, "view");
            if (view.isAttachedToWindow()) {
                // The 300 ms runnable is scheduled only for a valid, attached click.
                view.postDelayed(new EnableViewRunnable(view), 300);
            }
            appSwitchAdapter.getListener().onItemToggled(i, appSwitchAdapter.getItems().get(i).isStart());
        }
    }
}
