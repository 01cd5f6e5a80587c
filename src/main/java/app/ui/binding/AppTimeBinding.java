/*
 * Binds a layout with twelve mapped views: each id in the static table names a slot from 1 to 12,
 * mapBindings collects them from the root into a thirteen-slot array, and the private constructor
 * passes those twelve slots to the base and keeps slot 0 as the root layout. No variables are
 * bound, so a one-word dirty flag, set by invalidateAll and cleared by executeBindings, is all the
 * rebinding state, and hasPendingBindings reads it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

public class AppTimeBinding extends AppTimeBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The ids are put in alphabetical order, not slot order; only the slot numbers decide
        // where each view lands in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_app, 9);
        sViewsWithIds.put(R.id.im_back, 1);
        sViewsWithIds.put(R.id.im_clock, 4);
        sViewsWithIds.put(R.id.im_next, 7);
        sViewsWithIds.put(R.id.tv_app, 10);
        sViewsWithIds.put(R.id.tv_ex_app, 11);
        sViewsWithIds.put(R.id.tv_ex_time, 6);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view_app, 8);
        sViewsWithIds.put(R.id.view_clock, 3);
        sViewsWithIds.put(R.id.view_location, 12);
    }

    public long dirtyFlags = -1L;

    public AppTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root plus twelve views. Every value in sViewsWithIds must be below
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AppTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Casts follow the base parameters: slots 9, 1, 4 and 7 are the ImageViews, 10, 11, 6, 5
        // and 2 the TextViews, and 8, 3 and 12 the Views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[8]
                , (View) bindings[3]
                , (View) bindings[12]
        );

        // Slot 0 holds the root view passed in, so this cast requires the layout's root to be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns one bit rather than OR-ing, which replaces the initial -1; requestRebind
            // then queues executeBindings, which sets the word back to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables; only the dirty flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
