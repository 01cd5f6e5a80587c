package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The name, icon and colour editor (view_focus). icon, imgIcon and imIcon are one ImageView;
 * editName, edtName and tvName are one EditText.
 */
public abstract class FocusNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final RecyclerView iconRecycler;

  public FocusNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editName2,
      ImageView imIcon2, RecyclerView rvColor2, RecyclerView rvIcon2, TextView tvError2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = imIcon2;
    this.imgIcon = imIcon2;
    this.imIcon = imIcon2;
    this.editName = editName2;
    this.edtName = editName2;
    this.tvName = editName2;
    this.tvError = tvError2;
    this.colorRecycler = rvColor2;
    this.iconRecycler = rvIcon2;
  }
}
