/*
 * Keeps references to the edit-focus screen's views, set once by the constructor that a subclass
 * calls with four looked-up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the edit-focus screen (fragment_edit_emoji). viewFocusOne, viewFocus and layoutEdit
 * are the one view_focus include; progressCircular and progressLoading are one frame. tvTitle
 * saves.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout progressCircular;

  @NonNull
  public final FrameLayout progressLoading;

  @NonNull
  public final FocusNameBinding viewFocusOne;

  @NonNull
  public final FocusNameBinding viewFocus;

  @NonNull
  public final FocusNameBinding layoutEdit;

  /**
   * Four arguments fill seven fields, so the aliases are one object. A call through viewFocusOne,
   * viewFocus or layoutEdit acts on the same include binding, and hiding progressLoading hides
   * progressCircular. The order is imBack, progressCircular, tvTitle, then the include.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imBack,
      FrameLayout progressCircular, TextView tvTitle, FocusNameBinding includeViewFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imBack = imBack;
    this.tvTitle = tvTitle;
    this.progressCircular = progressCircular;
    this.progressLoading = progressCircular;
    this.viewFocusOne = includeViewFocus;
    this.viewFocus = includeViewFocus;
    this.layoutEdit = includeViewFocus;
  }
}
