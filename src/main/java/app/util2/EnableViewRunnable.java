package app.util2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the captured view enabled when run. A null view makes the check throw.
 */
public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$view");
        view2.setEnabled(true);
    }
}
