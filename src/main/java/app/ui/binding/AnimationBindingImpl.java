/*
 * Binds a layout whose root is a ConstraintLayout holding one Lottie view, with no variables or
 * observed fields. The public constructor collects the views through mapBindings, and the private
 * one casts them into fields. Each later binding cycle only sets and clears one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zentelin.focus.R;

public class AnimationBindingImpl extends AnimationBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the view id to its slot in the array that mapBindings returns; the root is not listed
    // here and takes slot 0, so the count of 2 covers slots 0 and 1.
    sViewsWithIds.put(R.id.animationView1, 1);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public AnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 2,
        null, sViewsWithIds));
  }

  private AnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 0, (LottieAnimationView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
