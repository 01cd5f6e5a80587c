/*
 * Stores three views of an icon-picker cell as final fields and creates the binding from
 * R.layout.item_icon_focus through DataBindingUtil, which picks the concrete subclass registered
 * for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * Binding for a cell of the icon picker: the check mark, the icon and the background view.
 */
public abstract class FocusItemBinding extends ViewDataBinding {
  public static final int mDefaultVariant = 0;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View view;

  /**
   * Maps parameters to fields by position: imChoseIcon becomes checkIcon, imFocus becomes iconView
   * and viewIcon becomes view; the card is not kept.
   */
  public FocusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card,
      ImageView imChoseIcon, ImageView imFocus, View viewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = imChoseIcon;
    this.iconView = imFocus;
    this.view = viewIcon;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is left for the
   * caller to add.
   */
  @NonNull
  public static FocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_icon_focus, root, attachToRoot);
  }
}
