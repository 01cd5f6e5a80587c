/*
 * Builds the allowed-person row binding. The public constructor lets mapBindings walk the inflated
 * tree once, filling a five-slot array by the id table. The private constructor hands the views to
 * the base class and keeps the root card. No variables or observables exist, so the only state is
 * a dirty bit: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentelin.focus.R;

/**
 * Five slots: the root CardView in 0, then im_people, im_fame, tv_count_number and tv_name in 1 to
 * 4. There are no includes.
 */
public class ItemAllowedPeopleBindingImpl extends ItemAllowedPeopleBinding {

    /**
     * Keys are view ids and values are slots. A value of 5 or more would exceed the array size
     * passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardView;
    // pending-rebind flags; 0 when the bindings are up to date
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_people, 1);
        sViewsWithIds.put(R.id.im_fame, 2);
        sViewsWithIds.put(R.id.tv_count_number, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }

    public ItemAllowedPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: root slot 0 plus the four ids. Adding an id to the table
        // requires raising this number as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the views are mapped once and shared with the base class
    private ItemAllowedPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base parameter order is frameLayout, image, count, name. That is why slot 2
        // (im_fame) is passed before slot 1.
        super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the tag mapBindings read to find this view. The binding itself is attached to the
        // root by setRootTag below.
        this.cardView.setTag(null);
        // Storing the binding on the root lets a later lookup on this view return this instance
        // instead of binding it again.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because nothing is observed (field count 0).
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Example: construction leaves the flag at 1. After this runs, hasPendingBindings
            // returns false until invalidateAll sets the flag again.
            this.mDirtyFlags = 0L;
        }
    }
}
