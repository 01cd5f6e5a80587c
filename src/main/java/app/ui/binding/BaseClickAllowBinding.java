/*
 * Gives subclasses three text views under their layout names and also under a second set of names.
 * Each alias is assigned from one of the three constructor arguments: addButton and contentState
 * are both tvAllow, clearButton is tvAllowNone, and emptyState is tvAllowGone. Updating the view
 * through one name therefore changes what every alias for it shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseClickAllowBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAllow;
    @NonNull
    public final TextView tvAllowGone;
    @NonNull
    public final TextView tvAllowNone;
    // The names the app screen uses for the same three views.
    @NonNull
    public final TextView addButton;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView emptyState;
    @NonNull
    public final TextView contentState;

    public BaseClickAllowBinding(Object bindingComponent, View root, int localFieldCount
            , TextView tvAllow, TextView tvAllowGone, TextView tvAllowNone) {

        super(bindingComponent, root, localFieldCount);
        this.tvAllow = tvAllow;
        this.tvAllowGone = tvAllowGone;
        this.tvAllowNone = tvAllowNone;
        this.addButton = tvAllow;
        this.clearButton = tvAllowNone;
        this.emptyState = tvAllowGone;
        this.contentState = tvAllow;
    }

}
