/*
 * Binds a screen with a search view, a place list, a map frame and an included location layout.
 * The static tables give the included layout slot 1 and nine views slots 2 to 10, mapBindings
 * fills an eleven-slot array, and the private constructor passes them to the base, keeps slot 0 as
 * the root and registers the included binding as contained. Invalidation, pending checks,
 * execution and the lifecycle owner are each forwarded to the included binding; its changes set
 * bit 0x1 of the dirty word, invalidateAll sets the word to 0x2, and executeBindings clears it.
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

public class MapSearchBinding extends MapSearchBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Sized to the eleven binding slots; setIncludes on index 0 says the root holds the
        // view_item_location layout, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[]{"view_item_location"}
                , new int[]{1}
                , new int[]{R.layout.view_item_location});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_map, 9);
        sViewsWithIds.put(R.id.guideline_map, 6);
        sViewsWithIds.put(R.id.im_back, 2);
        sViewsWithIds.put(R.id.progress_circular_app, 10);
        sViewsWithIds.put(R.id.rv_dataplace, 7);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.tv_current, 8);
        sViewsWithIds.put(R.id.tv_done, 4);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public long dirtyFlags = -1L;

    public MapSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MapSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // A local field count of 1 reserves field 0 for the included binding, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[9]
                , (Guideline) bindings[6]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[10]
                , (RecyclerView) bindings[7]
                , (SearchView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (LocationBinding) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Makes this binding the container of the included one, so a rebind the included binding
        // requests is scheduled through this one.
        setContainedBinding(this.locationInclude);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; the included binding is
            // invalidated as well, so its own work is not dropped.
            dirtyFlags = 0x2L;
        }
        locationInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state counts too, even when this word is zero.
        if (locationInclude.hasPendingBindings()) {
            return true;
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
        // local field 0 is the included location layout
        switch (localFieldId) {
            case 0: {
                return onChangeLocationInclude((LocationBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Runs the included binding's pending work after this word is cleared, so one pass updates
        // both layouts.
        executeBindingsOn(locationInclude);
    }

    private boolean onChangeLocationInclude(LocationBinding locationInclude, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding gives the included binding the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        locationInclude.setLifecycleOwner(lifecycleOwner);
    }
}
