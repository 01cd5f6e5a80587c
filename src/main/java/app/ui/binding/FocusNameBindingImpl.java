/*
 * Maps the editor's LinearLayout root and five views that have ids into a six-slot array, then
 * passes them to the base class in its parameter order. It tracks a single dirty bit:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

/**
 * Binding of view_focus, the editor included in fragment_edit_emoji.
 */
public class FocusNameBindingImpl extends FocusNameBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are indices into the bindings array. Index 0 is the root, so the ids take 1 to 5,
    // and the array size passed to mapBindings must therefore be 6.
    sViewsWithIds.put(R.id.im_icon, 1);
    sViewsWithIds.put(R.id.edit_name, 2);
    sViewsWithIds.put(R.id.tv_error, 3);
    sViewsWithIds.put(R.id.rv_color, 4);
    sViewsWithIds.put(R.id.rv_icon, 5);
  }

  public long mDirtyFlags = -1L;

  public FocusNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FocusNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (edit_name) comes first because the base constructor's first view parameter is the
    // EditText. A cast throws if the layout's view types differ.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id without storing anything.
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
      mDirtyFlags = 0;
    }
  }
}
