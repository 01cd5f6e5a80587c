/*
 * Binds a focus item layout: a CardView, two ImageViews and a plain View under a ConstraintLayout
 * root. The public constructor maps the inflated tree once into a five-slot array. The private
 * constructor hands those slots to the base class and keeps the root. A single dirty bit tracks
 * whether a rebind is pending: invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reads it, all while locking on the instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Binding with no declared variables; the dirty flag only records that a rebind has been
 * requested.
 */
public class FocusItemBindingImpl extends FocusItemBinding {

    /**
     * Shared by every instance. It is filled once, when the class loads, before any constructor
     * reads it through mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // The key is the view id and the value is its slot in the bindings array. Slot 0 is the
        // root, so these fill slots 1 to 4.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.im_chose_icon, 4);
        sViewsWithIds.put(R.id.im_focus, 3);
        sViewsWithIds.put(R.id.view_icon, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment its fields are
     * initialised. The constructor then narrows the value to 1 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FocusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root plus four views with ids. Every value in sViewsWithIds must
        // stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FocusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments follow the base constructor's parameter order, not slot order. A cast that
        // disagrees with the view's type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (View) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root carried a tag so that mapBindings could find it. Clearing that tag leaves it
        // free for setRootTag.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flag is 1 and this returns true. After
            // executeBindings the flag is 0 and this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, because there is no variable to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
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
