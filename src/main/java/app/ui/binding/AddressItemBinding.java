/*
 * Binds an address row: the static table gives each of five view ids a slot from 1 to 5,
 * mapBindings fills a six-slot array from the root, and the private constructor hands those slots
 * to the base class and keeps slot 0 as the root ConstraintLayout. No variables are bound, so the
 * only binding state is one dirty-flag word that invalidateAll sets and executeBindings clears,
 * both under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

public class AddressItemBinding extends AddressItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_location, 2);
        sViewsWithIds.put(R.id.im_location, 3);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_title_address, 4);
        sViewsWithIds.put(R.id.view_location, 1);
    }

    public long dirtyFlags = -1L;

    public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The base takes card, image, address text, title text and view in that order, so slot 5
        // (tv_address) comes before slot 4 (tv_title_address); a slot that holds another view type
        // fails its cast here with ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root view; setRootTag then ties this binding to
        // the root instead.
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
