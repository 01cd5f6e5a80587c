/*
 * Concrete binding for item_color. mapBindings fills three slots: the root FrameLayout in 0, the
 * ring in 1 and the swatch in 2. The constructor passes slots 1 and 2 to ColorCardBinding. With no
 * variables and no observed fields, rebinding only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Binding of item_color: slot 1 is the selection ring, slot 2 the swatch.
 */
public class ColorCardBindingImpl extends ColorCardBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Root from slot 0; the cast throws if item_color's root is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_chose_color, 1);
    sViewsWithIds.put(R.id.cv_color, 2);
  }

  /**
   * -1 until the constructor's invalidateAll sets it to 1; executeBindings then sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public ColorCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ColorCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Ring first, then swatch, matching ColorCardBinding's parameter order.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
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
    // Accepts any variable without storing it; the layout declares none.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change triggers a rebind.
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
