/*
 * Binds a ConstraintLayout with three text views and stores them through BaseClickAllowBinding.
 * The private constructor reorders the mapped slots for the base constructor. The refresh cycle is
 * one flag: invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reads
 * it, each under a lock on this object. No local fields are observed, so onFieldChange declines
 * every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

public class ClickAllowBinding extends BaseClickAllowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    // pending-rebind flags; 0 when the bindings are up to date
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_allow_none, 1);
        sViewsWithIds.put(R.id.tv_allow, 2);
        sViewsWithIds.put(R.id.tv_allow_gone, 3);
    }

    public ClickAllowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 tv_allow_none, 2 tv_allow and 3 tv_allow_gone. No layouts are
        // included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // the views are mapped once and shared with the base class
    private ClickAllowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base takes tvAllow, tvAllowGone and tvAllowNone in that order, so the slots go 2, 3,
        // 1. Swapping any two would bind text and clicks to the wrong view.
        super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as pending, and 1 is the only value this class sets.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
