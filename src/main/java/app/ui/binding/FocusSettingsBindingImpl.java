/*
 * Creates a FocusSettingsBinding from a layout that includes view_frame_ad inside its inner
 * LinearLayout, and keeps the included binding in step with this one. mapBindings returns ten
 * slots, with the included binding in slot 2, and the private constructor registers it as a
 * contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on that child, and a change reported for it sets its own dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

public class FocusSettingsBindingImpl extends FocusSettingsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The include sits in the view at slot 1 (mboundView1) and its binding fills slot 2; the other
    // views take slots 3 to 9 from the id map, so the array needs 10 entries.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"view_frame_ad"},
        new int[] {2},
        new int[] {R.layout.view_frame_ad});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.im_settings, 4);
    sViewsWithIds.put(R.id.ns_view, 5);
    sViewsWithIds.put(R.id.rv_focus, 6);
    sViewsWithIds.put(R.id.ll_view_custom, 7);
    sViewsWithIds.put(R.id.im_custom_new, 8);
    sViewsWithIds.put(R.id.tv_custom_new, 9);
  }
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final LinearLayout mboundView1;

  public FocusSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 10,
        sIncludes, sViewsWithIds));
  }

  private FocusSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root,
      Object[] bindings) {
    // The local field count of 1 gives frameAd local field id 0, which onFieldChange routes to
    // onChangeFrameAd.
    super(bindingComponent, _root, 1, (ImageView) bindings[8], (ImageView) bindings[4],
        (NativeAdsBinding) bindings[2], (LinearLayout) bindings[7], (NestedScrollView) bindings[5],
        (RecyclerView) bindings[6], (TextView) bindings[9], (TextView) bindings[3]);
    // Makes frameAd a child of this binding, so its rebind requests run through this parent rather
    // than on their own.
    setContainedBinding(this.frameAd);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(_root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks the whole binding and 0x1 is kept for frameAd changes; the child is
        // invalidated as well, so both bind on the next pass.
        mDirtyFlags = 0x2L;
    }
    frameAd.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (frameAd.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    frameAd.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFrameAd((NativeAdsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFrameAd(NativeAdsBinding FrameAd, int fieldId) {
    // Field id 0 is the data-binding id for a change to every property; any other id leaves the
    // flags alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(frameAd);
  }
}
