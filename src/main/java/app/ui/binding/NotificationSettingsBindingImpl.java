/*
 * Creates a FocusIosBinding from a settings layout with thirty identified views, including three
 * RecyclerViews, a Barrier and a NestedScrollView. mapBindings fills a 31-slot array from the id
 * map, with the root in slot 0, and the private constructor casts each slot into the superclass
 * parameter list. It declares no variables or observed fields, so the binding cycle only sets and
 * clears one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.R;

public class NotificationSettingsBindingImpl extends FocusIosBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets a fixed slot; the slot, not the order of these lines, decides where the view
    // lands in the bindings array that the private constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.im_edit, 3);
    sViewsWithIds.put(R.id.view_name, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.switch_focus, 6);
    sViewsWithIds.put(R.id.NestedScrollView, 7);
    sViewsWithIds.put(R.id.cl_view, 8);
    sViewsWithIds.put(R.id.tv_waning, 9);
    sViewsWithIds.put(R.id.tv_allowes_notifi, 10);
    sViewsWithIds.put(R.id.view_allowed, 11);
    sViewsWithIds.put(R.id.tv_people, 12);
    sViewsWithIds.put(R.id.view_app, 13);
    sViewsWithIds.put(R.id.tv_apps, 14);
    sViewsWithIds.put(R.id.im_right_people, 15);
    sViewsWithIds.put(R.id.im_right_app, 16);
    sViewsWithIds.put(R.id.tv_no_one, 17);
    sViewsWithIds.put(R.id.tv_no_app, 18);
    sViewsWithIds.put(R.id.tv_turn_on_automatically, 19);
    sViewsWithIds.put(R.id.rc_time_auto, 20);
    sViewsWithIds.put(R.id.rc_people, 21);
    sViewsWithIds.put(R.id.rc_app, 22);
    sViewsWithIds.put(R.id.view_allowed_people, 23);
    sViewsWithIds.put(R.id.view_allowed_app, 24);
    sViewsWithIds.put(R.id.barrier3, 25);
    sViewsWithIds.put(R.id.tv_delete, 26);
    sViewsWithIds.put(R.id.ll_view, 27);
    sViewsWithIds.put(R.id.im_schedule_or_auto, 28);
    sViewsWithIds.put(R.id.tv_add_schedule, 29);
    sViewsWithIds.put(R.id.im_delete, 30);
  }
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public NotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
    // The count 31 must exceed the highest slot, which is 30. A new view needs a new slot and a
    // larger count.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 31,
        null, sViewsWithIds));
  }

  private NotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 7 (NestedScrollView)
    // comes first, slot 25 (barrier3) second and slot 30 (im_delete) last. Changing this list or
    // the superclass parameters on their own shifts views into the wrong fields or fails a cast at
    // run time.
    super(bindingComponent, _root, 0, (NestedScrollView) bindings[7], (Barrier) bindings[25],
        (ConstraintLayout) bindings[8], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[16],
        (ImageView) bindings[15], (ImageView) bindings[28], (LinearLayout) bindings[27],
        (RecyclerView) bindings[22], (RecyclerView) bindings[21], (RecyclerView) bindings[20],
        (ImageView) bindings[6], (TextView) bindings[29], (TextView) bindings[10], (TextView) bindings[14],
        (TextView) bindings[26], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[17],
        (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[19], (TextView) bindings[9],
        (View) bindings[11], (View) bindings[24], (View) bindings[23], (View) bindings[13], (View) bindings[4],
        (ImageView) bindings[30]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root tag that mapBindings used for slot 0, then records this binding on the root
    // view, where DataBindingUtil looks it up.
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
      // True from construction until the first executeBindings, since invalidateAll sets bit 0x1
      // and executeBindings writes 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables exist in this layout; the value is dropped and true is returned for every id.
   */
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
