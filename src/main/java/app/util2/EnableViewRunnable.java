/*
 * Sets a captured view back to enabled when run. The Kotlin check throws if the view reference is
 * null.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View targetView) {
        this.view = targetView;
    }

    @Override
    public final void run() {
        View targetView = this.view;
        Intrinsics.checkNotNullParameter(targetView, "$view");
        targetView.setEnabled(true);
    }
}
