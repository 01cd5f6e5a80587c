/*
 * Connects fragment_create_emoji to ScrollFocusBinding's fields. mapBindings fills a ten-slot
 * array from the root view, with the root ConstraintLayout in slot 0 and the nine views in the
 * slots sViewsWithIds gives them. The private constructor casts the slots into the superclass's
 * parameter order, keeps slot 0 as mboundView0, tags the root and calls invalidateAll, which marks
 * a rebind pending. With no variables or observed fields, executeBindings only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

/**
 * Binding of fragment_create_emoji; it declares no variables.
 */
public class ScrollFocusBindingImpl extends ScrollFocusBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot here must match a cast in the private constructor and stay below the 10 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.im_back, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.ns_view, 3);
    sViewsWithIds.put(R.id.im_focus, 4);
    sViewsWithIds.put(R.id.edit_name, 5);
    sViewsWithIds.put(R.id.tv_error, 6);
    sViewsWithIds.put(R.id.rv_color_focus, 7);
    sViewsWithIds.put(R.id.rv_icon_focus, 8);
    sViewsWithIds.put(R.id.progress_circular, 9);
  }

  public long mDirtyFlags = -1L;

  public ScrollFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ScrollFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts reorder slots into the superclass's parameters: bindings[5] (edit_name) goes first
    // as editName, and bindings[2] (tv_name) goes last as tvName. A view of the wrong type in a
    // slot fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (EditText) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (NestedScrollView) bindings[3]
        , (FrameLayout) bindings[9]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
