/*
 * Snaps the item at a given position of a SnapRecyclerView. The run method finds the item's view
 * and asks the view's snapHelper for the remaining distance. It then either starts a smooth scroll
 * with the listener attached or, if the item is already aligned, calls onFinished directly.
 */
package app.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollRunnable implements Runnable {

    public final SnapRecyclerView recyclerView;
    public final int position;
    public final RecyclerView.OnScrollListener listener;
    public final Function0<?> onFinished;

    public SmoothScrollRunnable(SnapRecyclerView recyclerView, int position, RecyclerView.OnScrollListener listener, Function0<?> onFinished) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.listener = listener;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        SnapRecyclerView recyclerView = this.recyclerView;
        int position = this.position;
        RecyclerView.OnScrollListener listener = this.listener;
        Function0<?> onFinished = this.onFinished;
        // Both checks throw if recyclerView or listener is null; onFinished may be null.
        Intrinsics.checkNotNullParameter(recyclerView, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Returns silently if the item is not currently laid out; in that case nothing scrolls and
        // onFinished is not called.
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        int[] distance = recyclerView.snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        if (distance == null) {
            return;
        }
        if (distance[0] != 0 || distance[1] != 0) {
            // The listener is attached before scrolling starts so it sees this scroll's events;
            // this runnable never removes it.
            recyclerView.addOnScrollListener(listener);
            recyclerView.smoothScrollBy(distance[0], distance[1]);
        } else if (onFinished != null) {
            onFinished.invoke();
        }
    }

}
