/*
 * Holds the create-focus screen's views as final fields assigned once in the constructor, which a
 * subclass calls after looking the views up; nothing here reads or changes them afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the create-focus screen (fragment_create_emoji). tvName is the save button, shown
 * while a name is typed.
 */
public abstract class ScrollFocusBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imFocus;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout progressCircular;

  @NonNull
  public final RecyclerView rvColorFocus;

  @NonNull
  public final RecyclerView rvIconFocus;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  /**
   * Views are taken by position and stored in fields of the same name, except nsView, which
   * becomes nestedScrollView. rvColorFocus and rvIconFocus share a type, as do tvError and tvName,
   * so swapped arguments still compile and land in the wrong field.
   */
  public ScrollFocusBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editName,
      ImageView imBack, ImageView imFocus, NestedScrollView nsView, FrameLayout progressCircular,
      RecyclerView rvColorFocus, RecyclerView rvIconFocus, TextView tvError, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.imBack = imBack;
    this.imFocus = imFocus;
    this.nestedScrollView = nsView;
    this.progressCircular = progressCircular;
    this.rvColorFocus = rvColorFocus;
    this.rvIconFocus = rvIconFocus;
    this.tvError = tvError;
    this.tvName = tvName;
  }
}
