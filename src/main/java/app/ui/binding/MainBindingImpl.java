/*
 * Creates a MainBinding from a layout whose root ConstraintLayout, a fragment container and a
 * FrameLayout fill the three slots that mapBindings returns. It declares no variables or observed
 * fields, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zentelin.focus.R;

public class MainBindingImpl extends MainBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.my_nav_host_fragment_main, 1);
    sViewsWithIds.put(R.id.progress_circular, 2);
  }
  public long mDirtyFlags = -1L;

  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3,
        null, sViewsWithIds));
  }

  private MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root, Object[] bindings) {
    // Slot 0 is the root itself, found by its tag rather than through the id map, so container and
    // the root view are the same object and no separate mboundView0 field exists.
    super(bindingComponent, _root, 0, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[1],
        (FrameLayout) bindings[2]);
    // Removes the tag that mapBindings used to find the root, then setRootTag stores this binding
    // there for DataBindingUtil lookups.
    this.container.setTag(null);
    setRootTag(_root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
