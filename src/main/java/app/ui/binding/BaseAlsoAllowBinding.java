/*
 * Holds the views of the also-allow screen for subclasses under two sets of names.
 * alsoAllowInclude, imageGrid and includeHeader are all assigned the same included binding.
 * titleText and subtitleText are the same views as tvAllowIncomingCalls and tvAlsoAllow. An update
 * made through any of these names therefore lands on the shared view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseAlsoAllowBinding extends ViewDataBinding {

    public final static int NO_ID = 0;

    @NonNull
    public final ImageGridBinding alsoAllowInclude;
    @NonNull
    public final ImageGridBinding imageGrid;
    @NonNull
    public final ImageGridBinding includeHeader;
    @NonNull
    public final TextView tvAlsoAllow;
    @NonNull
    public final TextView tvAllowIncomingCalls;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The first text argument becomes tvAllowIncomingCalls and titleText, and the second becomes
     * tvAlsoAllow and subtitleText, so callers must pass them in that order.
     */
    public BaseAlsoAllowBinding(Object bindingComponent, View root, int localFieldCount
            , TextView tvAllowIncomingCalls, TextView tvAlsoAllow, ImageGridBinding imageGridBinding) {

        super(bindingComponent, root, localFieldCount);
        this.tvAllowIncomingCalls = tvAllowIncomingCalls;
        this.tvAlsoAllow = tvAlsoAllow;
        this.alsoAllowInclude = imageGridBinding;
        this.imageGrid = imageGridBinding;
        this.includeHeader = imageGridBinding;
        this.titleText = tvAllowIncomingCalls;
        this.subtitleText = tvAlsoAllow;
    }

}
