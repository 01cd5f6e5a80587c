/*
 * Connects the usage-access prompt layout to typed fields. mapBindings fills a two-slot array from
 * the root view: slot 0 is the root LinearLayout and slot 1 is tv_usage_access, which the
 * superclass stores as usageAccessButton. The private constructor casts and stores the views,
 * clears the root layout's tag, tags the root and calls invalidateAll, which sets dirtyFlags and
 * requests a rebind. There are no variables, so executeBindings only clears dirtyFlags, and
 * hasPendingBindings stays true until it runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Binding of dialog_permission_data_usage, included in fragment_apps.
 */
public class PermissionDialogBinding extends SingleTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_usage_access, 1);
    }

    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 0x1 and executeBindings sets it
     * back to 0, both under this object's lock.
     */
    public long dirtyFlags = -1L;

    public PermissionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables; only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
