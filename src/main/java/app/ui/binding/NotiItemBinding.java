/*
 * Binds a row whose FrameLayout root holds an icon, a switch cast as an ImageView, and title and
 * content texts: the static table puts them in slots 1 to 4, mapBindings fills a five-slot array,
 * and the private constructor passes them to the IconBinding superclass. No variables are bound,
 * so one dirty-flag word, set by invalidateAll and cleared by executeBindings, is the only
 * rebinding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

public class NotiItemBinding extends IconBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_noti, 1);
        sViewsWithIds.put(R.id.switch_noti, 2);
        sViewsWithIds.put(R.id.tv_title_notifi, 3);
        sViewsWithIds.put(R.id.tv_content_notifi, 4);
    }

    public long dirtyFlags = -1L;

    public NotiItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NotiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The superclass takes the content text (slot 4) before the title text (slot 3), so the
        // slots go 1, 2, 4, 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single bit; hasPendingBindings stays true until
            // executeBindings zeroes it.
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
