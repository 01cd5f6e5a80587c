/*
 * Binds a day cell whose root FrameLayout holds a Material card and a text view; it declares no
 * variables, so a rebind only clears the dirty flag. The public constructor fills a three-slot
 * array through mapBindings, and the private one casts slot 1 to the card and slot 2 to the text
 * before passing both to ItemDayBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zentelin.focus.R;

public class DayBindingImpl extends ItemDayBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_mon, 1);
    sViewsWithIds.put(R.id.tv_day, 2);
  }
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout mboundView0;

  public DayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3,
        null, sViewsWithIds));
  }

  private DayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root, Object[] bindings) {
    super(bindingComponent, _root, 0, (MaterialCardView) bindings[1], (MaterialTextView) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Removes the tag that mapBindings used to put the root in slot 0, then setRootTag records
    // this binding on the root so DataBindingUtil can find it from the view.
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
    // invalidateAll sets bit 0x1 and executeBindings writes 0, both under the instance lock, so
    // this reports true between those two calls.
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
