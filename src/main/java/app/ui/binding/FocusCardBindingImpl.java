/*
 * Builds a FocusCardBinding from an inflated card layout: mapBindings places each listed view into
 * a six-slot array by id, and the private constructor casts those slots into the superclass
 * fields. There are no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

public class FocusCardBindingImpl extends FocusCardBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow this map, not the superclass parameter order: slot 4 (im_focus) becomes
    // focusIcon and slot 1 (im_start_focus) becomes startFocusIcon, as the private constructor's
    // casts show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_start_focus, 1);
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.im_focus, 4);
    sViewsWithIds.put(R.id.tv_focus, 5);
  }
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public FocusCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    // The count 6 covers the root in slot 0 plus slots 1 to 5; a new id would need slot 6 and a
    // count of 7.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 6,
        null, sViewsWithIds));
  }

  private FocusCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 0, (CardView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1],
        (TextView) bindings[5], (View) bindings[3]);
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
