/*
 * Holds the prompt's single TextView, received as tvUsageAccess and kept as usageAccessButton, a
 * final field set once when a subclass calls the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The usage-access prompt (dialog_permission_data_usage) included in fragment_apps. Not the same
 * layout as SingleTextBindingBase.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView usageAccessButton;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvUsageAccess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usageAccessButton = tvUsageAccess;
    }
}
