/*
 * Exposes the name editor's views through alias fields, plus an error label and two RecyclerViews.
 * Because the aliases share one view, a change made through any of them shows through all of them.
 * For example, text set through tvName is what editName.getText() returns.
 */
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

  /**
   * The parameter order is editName, imIcon, rvColor, rvIcon, tvError. The two RecyclerViews share
   * a type, so swapping them would compile and put the colour list in iconRecycler.
   */
  public FocusNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editName,
      ImageView imIcon, RecyclerView rvColor, RecyclerView rvIcon, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = imIcon;
    this.imgIcon = imIcon;
    this.imIcon = imIcon;
    this.editName = editName;
    this.edtName = editName;
    this.tvName = editName;
    this.tvError = tvError;
    this.colorRecycler = rvColor;
    this.iconRecycler = rvIcon;
  }
}
