/*
 * Binds a permission panel for four options: everyone, no one, favorites and all contacts. Each
 * option has a text and an image, and three of them also have a separate view. All twelve mapped
 * views are handed to ImageGridBinding. The mapping pass fills a twelve-slot array once, and the
 * private constructor reorders those slots into the base's parameter order. Refresh state is one
 * flag in mDirtyFlags, guarded by a lock on this object: invalidateAll sets it and executeBindings
 * clears it.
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

public class ContactPermissionBinding extends ImageGridBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // pending-rebind flags; 0 when the bindings are up to date
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_everyone, 1);
        sViewsWithIds.put(R.id.sw_everyone, 2);
        sViewsWithIds.put(R.id.view_everyone, 3);
        sViewsWithIds.put(R.id.tv_no_one, 4);
        sViewsWithIds.put(R.id.sw_no_one, 5);
        sViewsWithIds.put(R.id.view_no_one, 6);
        sViewsWithIds.put(R.id.tv_favorite, 7);
        sViewsWithIds.put(R.id.sw_favorite, 8);
        sViewsWithIds.put(R.id.view_favorite, 9);
        sViewsWithIds.put(R.id.tv_all_contact, 10);
        sViewsWithIds.put(R.id.sw_all_contact, 11);
    }

    public ContactPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, and 1 to 11 hold the ids in the order they are put above.
        // For example, sw_everyone lands in slot 2 and sw_all_contact in slot 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // the views are mapped once and shared with the base class
    private ContactPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are passed grouped by kind, each group in the order all contacts, everyone,
        // favorites, no one. Images use slots 11, 2, 8, 5 and texts use 10, 1, 7, 4. Next comes
        // the root in slot 0, then the views for everyone, favorites and no one from slots 3, 9,
        // 6.
        super(bindingComponent, root, 0
        , (ImageView) bindings[11]
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[3]
        , (View) bindings[9]
        , (View) bindings[6]
        );
        // Clears the tag on the base's container field after mapping, before setRootTag links the
        // root back to this binding.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag and schedules a rebind, and executeBindings later resets it to
            // 0.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
