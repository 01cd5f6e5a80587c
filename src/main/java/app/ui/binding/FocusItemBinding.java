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
 * Binding for a focus list item. It exposes the primary icon, the secondary icon and a plain view.
 */
public abstract class FocusItemBinding extends ViewDataBinding {
  public static final int mDefaultVariant = 0;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final View view;

  public FocusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card2,
      ImageView imFocus2, ImageView imStartFocus2, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryIcon = imFocus2;
    this.secondaryIcon = imStartFocus2;
    this.view = view2;
  }

  @NonNull
  public static FocusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_icon_focus, root, attachToRoot);
  }
}
