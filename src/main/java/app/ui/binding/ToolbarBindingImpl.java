/*
 * Connects fragment_edit_emoji to ToolbarBinding's fields and drives the included view_focus
 * binding. mapBindings fills a five-slot array, with the root ConstraintLayout in slot 0, the
 * include's binding in slot 1 and the views of sViewsWithIds in slots 2 to 4. Invalidation,
 * pending checks, rebinding and the lifecycle owner are all passed on to that include, so it
 * rebinds whenever this binding does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentelin.focus.R;

/**
 * Binding of fragment_edit_emoji. The root includes view_focus into slot 1; field 0 observes it.
 */
public class ToolbarBindingImpl extends ToolbarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 is the root view that contains the include. The include gets slot 1, kept clear of
    // the slots that sViewsWithIds uses.
    sIncludes.setIncludes(0,
        new String[] {"view_focus"},
        new int[] {1},
        new int[] {R.layout.view_focus});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.progress_circular, 4);
  }
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5,
        sIncludes, sViewsWithIds));
  }

  private ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 1, (ImageView) bindings[2], (FrameLayout) bindings[4],
        (TextView) bindings[3], (FocusNameBinding) bindings[1]);
    // Makes the include a child of this binding, so its rebind requests are forwarded here instead
    // of being scheduled on their own.
    setContainedBinding(this.viewFocus);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 means the include changed and 0x2 means a full rebind.
        mDirtyFlags = 0x2L;
    }
    viewFocus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in either this binding or the include counts, so a clean parent with a dirty
      // include still returns true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return viewFocus.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewFocus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // field 0 is the include; fieldId 0 means it changed as a whole
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
          // OR keeps bits already set: after invalidateAll (0x2), a change here makes 0x3, and
          // executeBindings clears both.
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
    executeBindingsOn(viewFocus);
  }
}
