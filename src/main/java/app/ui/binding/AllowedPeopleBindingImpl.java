/*
 * Concrete binding for the allowed-people layout. A static include table and id table let
 * mapBindings fill an eight-slot array, which the private constructor splits between the base
 * fields, the root and the included view_click_allow binding. The include is tied to this binding
 * throughout: invalidateAll and setLifecycleOwner forward to it, hasPendingBindings asks it, and
 * executeBindings runs it. A full change of the include sets dirty bit 0 here. The layout has no
 * variables of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

/**
 * Eight slots: the root in 0, the included view_click_allow binding in 1, and the ids below in 2
 * to 7.
 */
public class AllowedPeopleBindingImpl extends AllowedPeopleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0; the cast throws if the layout's root is another type.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // pending-rebind flags; 0 when the bindings are up to date
    public long mDirtyFlags = -1L;

    static {
        // The size 8 matches the mapBindings array. setIncludes(0, ...) says the include sits
        // inside slot 0, the root, and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"view_click_allow"},
                new int[]{1},
                new int[]{R.layout.view_click_allow});
        // Only plain views are listed here; slots 2 to 7 must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.rc_allow_people, 5);
        sViewsWithIds.put(R.id.rv_people_search, 6);
        sViewsWithIds.put(R.id.tv_no_data, 7);
    }

    public AllowedPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the include and six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and shared with the base class
    private AllowedPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Positional arguments: image 2, lists 5 and 6, search 4, no-data text 7, title 3, then
        // the include 1. A field count of 1 reserves field 0 for the include.
        super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (SearchView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (BaseClickAllowBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This needs clickAllowInclude, which super() assigns. invalidateAll stays last because it
        // touches the include too.
        this.setContainedBinding(this.clickAllowInclude);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 means a full rebind. Bit 0 is the include-changed bit set in
            // onChangeClickAllowInclude.
            this.mDirtyFlags = 2L;
        }

        // The include keeps its own flags, so it is invalidated separately.
        this.clickAllowInclude.invalidateAll();
        // Called after both invalidations, so the scheduled pass finds this binding and the
        // include both dirty.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Asked outside the lock, so this binding's monitor is not held while the include takes
        // its own.
        if (this.clickAllowInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include registered as a contained binding, is observed; any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeClickAllowInclude((BaseClickAllowBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeClickAllowInclude(BaseClickAllowBinding ClickAllowInclude, int fieldId) {
        // fieldId 0 is BR._all. Any other field of the include is ignored here and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change raised while the include executes marks this binding
            // dirty again.
            this.mDirtyFlags = 0L;
        }

        // This layout has nothing of its own to bind, so executing means running the include's
        // pending bindings.
        executeBindingsOn(this.clickAllowInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        this.clickAllowInclude.setLifecycleOwner(owner);
    }
}
