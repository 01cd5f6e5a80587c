/*
 * Binds the manage-apps screen: a ConstraintLayout root with a guideline, a back image, a title, a
 * search view, two action texts, two recycler views, a no-data text, a frame layout and an
 * included click-allow layout. Views are mapped once into a twelve-slot array and passed to
 * SearchListBinding in its parameter order. The include, typed as BaseClickAllowBinding, is
 * registered as contained. mDirtyFlags is locked on this object: invalidateAll sets it to 2, and
 * the include's changes add bit value 1. executeBindings clears it and then runs the include.
 * Lifecycle owners and pending checks pass through to the include as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

public class ManageAppsBinding extends SearchListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    // pending-rebind flags; 0 when the bindings are up to date
    public long mDirtyFlags = -1L;

    static {
        // Twelve slots: 0 the root, 1 the included view_click_allow layout, and 2 to 11 the ids
        // below. setIncludes records that the root in slot 0 contains the layout held in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"view_click_allow"},
                new int[]{1},
                new int[]{R.layout.view_click_allow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.im_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.tv_also_app, 6);
        sViewsWithIds.put(R.id.tv_remove, 7);
        sViewsWithIds.put(R.id.rv_app, 8);
        sViewsWithIds.put(R.id.rv_app_search, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
        sViewsWithIds.put(R.id.progress_circular_app, 11);
    }

    public ManageAppsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and shared with the base class
    private ManageAppsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the include. Slot order: 2
        // guideline, 3 back image, 11 frame, 8 and 9 lists, 5 search view, then 6, 10, 7 and 4 for
        // the also-app, no-data, remove and title texts. Slot 1, the include, comes last.
        super(bindingComponent, root, 1
        , (Guideline) bindings[2]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[11]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[9]
        , (SearchView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (BaseClickAllowBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Routes the include's rebind requests through this binding. It must follow the super
        // call, which assigns clickAllowInclude.
        this.setContainedBinding(this.clickAllowInclude);
        this.setRootTag(root);
        // Replaces the initial -1 with 2, invalidates the include and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the include too makes a full refresh cover its three texts as well.
        this.clickAllowInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The include is checked after the lock is released, so this binding's lock is never held
        // while the include's is taken.
        if (this.clickAllowInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast matches the BaseClickAllowBinding type that slot 1 was passed as in the
                // constructor.
                return this.onChangeClickAllowInclude((BaseClickAllowBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeClickAllowInclude(BaseClickAllowBinding ClickAllowInclude, int fieldId) {
        // Field id 0 sets bit value 1, so flags of 2 become 3. Returning true lets the base class
        // schedule a rebind, and other ids are declined.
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
            // Clearing before the include runs means a change reported during its pass leaves a
            // bit set for the next rebind.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.clickAllowInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Keeps the included click-allow binding's lifecycle-aware observers on the same owner as
        // this screen.
        this.clickAllowInclude.setLifecycleOwner(owner);
    }
}
