package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a focus card. It exposes the focus icon, the focus text, the start-focus icon and a
 * plain view, but not the card.
 */
public abstract class FocusCardBinding extends ViewDataBinding {
  public static final int mDefaultVariant = 0;

  @NonNull
  public final ImageView focusIcon;

  @NonNull
  public final ImageView startFocusIcon;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final View view;

  public FocusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card2,
      ImageView imFocus2, ImageView imStartFocus2, TextView tvFocus2, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusIcon = imFocus2;
    this.startFocusIcon = imStartFocus2;
    this.focusText = tvFocus2;
    this.view = view2;
  }

}
