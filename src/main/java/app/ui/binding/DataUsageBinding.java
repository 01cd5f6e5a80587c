/*
 * Binds the data-usage screen: a ConstraintLayout root with a back image, a title, a search view,
 * a done text, two recycler views, a no-data text, a frame layout and an included layout bound as
 * SingleTextBinding. The mapping pass fills a ten-slot array once, and the private constructor
 * passes slots in BaseDataUsageBinding's order and registers the include as contained. mDirtyFlags
 * is locked on this object and gets 2 from invalidateAll and bit value 1 from include changes.
 * executeBindings clears both and then runs the include. Pending checks and lifecycle owners also
 * reach through to the include.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

public class DataUsageBinding extends BaseDataUsageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    // pending-rebind flags; 0 when the bindings are up to date
    public long mDirtyFlags = -1L;

    static {
        // Ten slots: 0 the root, 1 the include, and 2 to 9 the ids below. setIncludes records that
        // the root in slot 0 contains the dialog_permission_data_usage layout held in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"dialog_permission_data_usage"},
                new int[]{1},
                new int[]{R.layout.dialog_permission_data_usage});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.tv_done, 5);
        sViewsWithIds.put(R.id.rv_app, 6);
        sViewsWithIds.put(R.id.rv_app_search, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
        sViewsWithIds.put(R.id.progress_circular_app, 9);
    }

    public DataUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and shared with the base class
    private DataUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the include. Slot order: 2 back
        // image, 1 include, 9 frame, 6 and 7 lists, 4 search view, then 5, 8 and 3 for the done,
        // no-data and title texts.
        super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (SingleTextBinding) bindings[1]
        , (FrameLayout) bindings[9]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (SearchView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        );
        // Registering the include as contained makes its rebind requests go through this binding.
        // It must follow the super call, which assigns dataUsageInclude.
        this.setContainedBinding(this.dataUsageInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The flag starts at -1, which already counts as pending. This call replaces it with 2,
        // invalidates the include and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the include as well makes one full refresh also cover its views.
        this.dataUsageInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The include is checked only after this binding's lock is released, so the two locks are
        // never nested.
        if (this.dataUsageInclude.hasPendingBindings()) {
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
        // Only local field 0, the include, is handled, and any other id is declined.
        switch (localFieldId) {
            case 0:
                return this.onChangeDataUsageInclude((SingleTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDataUsageInclude(SingleTextBinding DataUsageInclude, int fieldId) {
        // Field id 0 sets bit value 1, so flags of 0 become 1 and flags of 2 become 3. Returning
        // true lets the base class schedule a rebind.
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
            // Flags are cleared before the include runs, so a change reported during that pass
            // sets a bit again and is not lost.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.dataUsageInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner keeps the include's lifecycle-aware observers on the same owner as
        // this binding.
        this.dataUsageInclude.setLifecycleOwner(owner);
    }
}
