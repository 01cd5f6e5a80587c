/*
 * Creates a WheelPickerBinding whose root layout includes custom_wheel_picker_item twice, and
 * drives both included bindings along with its own. mapBindings fills 15 slots: the root in 0, the
 * two includes in 1 and 2, and identified views in 3 to 14. The private constructor registers both
 * includes as contained bindings before invalidateAll, which reaches into them. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both children,
 * fromPicker first and then toPicker.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

public class WheelPickerBindingImpl extends WheelPickerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Both includes sit directly in the root view (index 0); the first binding fills slot 1 and
    // becomes fromPicker, and the second fills slot 2 and becomes toPicker.
    sIncludes.setIncludes(0, 
        new String[] {"custom_wheel_picker_item", "custom_wheel_picker_item"},
        new int[] {1, 2},
        new int[] {R.layout.custom_wheel_picker_item,
            R.layout.custom_wheel_picker_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_back, 3);
    sViewsWithIds.put(R.id.tv_done, 4);
    sViewsWithIds.put(R.id.tv_choose_time, 5);
    sViewsWithIds.put(R.id.view_choose_time, 6);
    sViewsWithIds.put(R.id.tv_from, 7);
    sViewsWithIds.put(R.id.view_from, 8);
    sViewsWithIds.put(R.id.tv_to, 9);
    sViewsWithIds.put(R.id.tv_time_from, 10);
    sViewsWithIds.put(R.id.tv_time_to, 11);
    sViewsWithIds.put(R.id.tv_repeat, 12);
    sViewsWithIds.put(R.id.rv_day, 13);
    sViewsWithIds.put(R.id.tv_sum_day, 14);
  }
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public WheelPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 15,
        sIncludes, sViewsWithIds));
  }

  private WheelPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root,
      Object[] bindings) {
    // The local field count of 2 gives fromPicker local id 0 and toPicker local id 1, matching the
    // cases in onFieldChange. Slots 1 and 2 must hold bindings, since invalidateAll dereferences
    // both.
    super(bindingComponent, _root, 2, (TimePickerBindingBase) bindings[1], (TimePickerBindingBase) bindings[2],
        (ImageView) bindings[3], (RecyclerView) bindings[13], (TextView) bindings[5], (TextView) bindings[4],
        (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[10],
        (TextView) bindings[11], (TextView) bindings[9], (View) bindings[6], (View) bindings[8]);
    setContainedBinding(this.fromPicker);
    setContainedBinding(this.toPicker);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Dirty bits: 0x1 marks a fromPicker change, 0x2 a toPicker change and 0x4 the whole
        // binding; this sets only 0x4 and replaces any earlier bits.
        mDirtyFlags = 0x4L;
    }
    fromPicker.invalidateAll();
    toPicker.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (fromPicker.hasPendingBindings()) {
      return true;
    }
    if (toPicker.hasPendingBindings()) {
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
    fromPicker.setLifecycleOwner(lifecycleOwner);
    toPicker.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // For example, a change on toPicker with field id 0 sets 0x2, so hasPendingBindings returns
    // true until executeBindings writes 0; a local id other than 0 or 1 returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFromPicker((TimePickerBindingBase) object, fieldId);
      case 1 :
        return onChangeToPicker((TimePickerBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFromPicker(TimePickerBindingBase FromPicker, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToPicker(TimePickerBindingBase ToPicker, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    // Each child runs its own pending bindings after this parent clears its flags, fromPicker
    // before toPicker.
    executeBindingsOn(fromPicker);
    executeBindingsOn(toPicker);
  }
}
