/*
 * Maps the slot's FrameLayout root and two views that have ids into a three-slot array, then
 * passes them to the base class. The only state is a single dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Binding of view_frame_ad, the ad slot included in fragment_home.
 */
public class NativeAdsBindingImpl extends NativeAdsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final FrameLayout mboundView0;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fr_ads_native_battery_optimize, 1);
    sViewsWithIds.put(R.id.placeholder, 2);
  }

  public long mDirtyFlags = -1L;

  public NativeAdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is root slot 0 plus the two ids. A new id in the table needs this raised, or mapBindings
    // has no slot for it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private NativeAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (View) bindings[2]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag so that setRootTag can store the binding there.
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
    // Accepts any id; nothing is kept.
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
