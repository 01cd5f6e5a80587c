/*
 * Concrete data binding for item_time_focus. The static table maps eight view ids to slots 1 to 8,
 * and mapBindings fills a nine-slot array with the root in slot 0. The private constructor hands
 * the views to TimeCardBinding and marks the binding dirty once. With no variables and no observed
 * fields, a rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Binding of item_time_focus; it declares no variables.
 */
public class AlarmItemBinding extends TimeCardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Keys are view ids and values are slot indexes in the mapBindings array; each slot must
        // match the cast at its position in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_content, 1);
        sViewsWithIds.put(R.id.im_clock, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.cv_app, 5);
        sViewsWithIds.put(R.id.im_app, 6);
        sViewsWithIds.put(R.id.sw_time, 7);
        sViewsWithIds.put(R.id.im_delete, 8);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1; executeBindings
     * returns it to 0.
     */
    public long dirtyFlags = -1L;

    public AlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight ids, so it must exceed the largest slot, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AlarmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow TimeCardBinding's parameter order, not slot order; e.g. slot 5
        // (cv_app) comes first and slot 1 (view_content) last. A local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's own tag; setRootTag then tags the root with this binding so the
        // binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone stands for a full rebind, since there are no variables to give their own
            // bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing them, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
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
