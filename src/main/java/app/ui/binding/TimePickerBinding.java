/*
 * Binds a layout whose root is a CardView that holds a custom time picker: the static table gives
 * the picker slot 1, mapBindings fills a two-slot array, and the root in slot 0 goes to the base
 * as its card, so no separate root field is kept. A one-word dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the whole rebinding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

import sh.tyy.wheelpicker.CustomTimeToPicker;

public class TimePickerBinding extends TimePickerBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_time_picker, 1);
    }

    public long dirtyFlags = -1L;

    public TimePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root card in slot 0 and the picker in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (CustomTimeToPicker) bindings[1]
        );

        // The card is the root view, so this clears the root's layout tag before setRootTag ties
        // the binding to it.
        this.card.setTag(null);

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
