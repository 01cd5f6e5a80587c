/*
 * Connects item_middle_allow_people to typed fields. mapBindings fills a three-slot array from the
 * root view, with the root ConstraintLayout in slot 0, tv_default in slot 1 and tv_title in slot
 * 2. The private constructor passes slots 1 and 2 to the superclass in that order, keeps slot 0 as
 * rootLayout, tags the root and calls invalidateAll to mark a rebind pending. There are no
 * variables, so executeBindings only clears dirtyFlags.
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

/**
 * Binding of item_middle_allow_people: tv_title is the count row's "remove all" text.
 */
public class RemoveHintBinding extends SingleTextBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_default, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public long dirtyFlags = -1L;

    public RemoveHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RemoveHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order, not view id, decides which superclass field each TextView becomes.
        // Swapping the two casts would still compile but would exchange tv_default and tv_title.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound variables; only the dirty flags are cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
