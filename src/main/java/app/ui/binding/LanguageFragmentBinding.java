/*
 * Binds a layout with a back view, a title, a title card and a RecyclerView under a
 * ConstraintLayout root: the static table puts the four ids in slots 1 to 4, mapBindings fills a
 * five-slot array, and the private constructor hands them to the base and keeps slot 0 as the
 * root. No variables are bound, so a single dirty-flag word, set by invalidateAll and cleared by
 * executeBindings under the same lock, is the only binding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

public class LanguageFragmentBinding extends LanguageFragmentBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_back, 2);
        sViewsWithIds.put(R.id.rv_language, 4);
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public long dirtyFlags = -1L;

    public LanguageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four ids; a slot number of 5 or more in the
        // table would not fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LanguageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 2 goes to imBack, 4 to rvLanguage, 3 to tvTitle and 1 to viewTitle.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (CardView) bindings[1]
        );

        // This cast and the TextView cast for slot 2 must match the layout's view types; a
        // mismatch fails with ClassCastException when the binding is built.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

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
