/*
 * Binds a ConstraintLayout screen that holds two text views and one included image-grid layout,
 * and ties the included binding's refresh cycle to this one. The public constructor maps the view
 * tree once into a four-slot array. The private constructor passes those views to
 * BaseAlsoAllowBinding and registers the include as contained. mDirtyFlags is guarded by a lock on
 * this object: invalidateAll and changes reported by the include set it, and executeBindings
 * clears it and then brings the include up to date.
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
import androidx.lifecycle.LifecycleOwner;

import com.zentelin.focus.R;

public class AlsoAllowBinding extends BaseAlsoAllowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    // pending-rebind flags; 0 when the bindings are up to date
    public long mDirtyFlags = -1L;

    static {
        // Four slots: index 0 is the root, 1 the included layout, and 2 and 3 the two text views.
        // setIncludes records that the root in slot 0 contains the view_also_allow layout held in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"view_also_allow"},
                new int[]{1},
                new int[]{R.layout.view_also_allow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_also_allow, 2);
        sViewsWithIds.put(R.id.tv_allow_incoming_calls, 3);
    }

    public AlsoAllowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and shared with the base class
    private AlsoAllowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the include, which onFieldChange
        // switches on. Slot 3 (tv_allow_incoming_calls) is passed before slot 2 (tv_also_allow) to
        // match the base constructor's order.
        super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageGridBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the mapping pass read from the root, and setRootTag then links the root
        // view back to this binding.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.alsoAllowInclude);
        this.setRootTag(root);
        // mDirtyFlags starts at -1, which already counts as pending. This call replaces it with 2,
        // invalidates the include and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit value 2 means rebind everything, and any non-zero value makes hasPendingBindings
            // return true.
            this.mDirtyFlags = 2L;
        }

        // The include is invalidated too, so a full refresh also covers its views.
        this.alsoAllowInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The include is checked after the lock is released, so the two bindings' locks are never
        // held together.
        if (this.alsoAllowInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeAlsoAllowInclude((ImageGridBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAlsoAllowInclude(ImageGridBinding AlsoAllowInclude, int fieldId) {
        // Field id 0 sets bit value 1, so flags of 2 become 3. Returning true lets the base class
        // schedule a rebind. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change reported during the include's
            // pass sets a bit again rather than being lost.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.alsoAllowInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner keeps the include's lifecycle-aware observers on the same owner as
        // this binding.
        this.alsoAllowInclude.setLifecycleOwner(owner);
    }
}
