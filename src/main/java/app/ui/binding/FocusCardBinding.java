/*
 * Base for a card binding that exposes two image views, a text view and a plain view as final
 * fields. The constructor receives them from a subclass in parameter order, storing imFocus as
 * focusIcon and imStartFocus as startFocusIcon; the card argument is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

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

  public FocusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card,
      ImageView imFocus, ImageView imStartFocus, TextView tvFocus, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusIcon = imFocus;
    this.startFocusIcon = imStartFocus;
    this.focusText = tvFocus;
    this.view = view;
  }

}
