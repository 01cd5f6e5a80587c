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

  public ScrollFocusBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editName2,
      ImageView imBack2, ImageView imFocus2, NestedScrollView nsView2, FrameLayout progressCircular2,
      RecyclerView rvColorFocus2, RecyclerView rvIconFocus2, TextView tvError2, TextView tvName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName2;
    this.imBack = imBack2;
    this.imFocus = imFocus2;
    this.nestedScrollView = nsView2;
    this.progressCircular = progressCircular2;
    this.rvColorFocus = rvColorFocus2;
    this.rvIconFocus = rvIconFocus2;
    this.tvError = tvError2;
    this.tvName = tvName2;
  }
}
