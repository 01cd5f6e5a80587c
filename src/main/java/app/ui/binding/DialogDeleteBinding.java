/*
 * Concrete binding for dialog_delete on top of DualTextBindingBase. Five ids map to slots 1 to 5
 * of a six-slot array. The constructor passes three TextViews and two line views to the base in
 * its parameter order. Nothing is bound or observed, so the dirty flag is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Binding of dialog_delete: tv_title cancels, tv_description deletes, tv_go_setting holds the question.
 */
public class DialogDeleteBinding extends DualTextBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_go_setting, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_pin_line, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
    }

    /**
     * -1 until the constructor's invalidateAll sets it to 1; cleared to 0 by executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes slots in the order 3, 5, 1, 2, 4: tv_title, tv_description,
        // tv_go_setting, view_line, view_pin_line. Changing the id table means changing these
        // casts too.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[4]
        );
        // Root from slot 0; the cast throws if dialog_delete's root is not a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone means a full rebind; there are no variable bits.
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
        // Accepts any variable without storing it, since the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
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
