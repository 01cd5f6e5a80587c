/*
 * Abstract base for the item_color binding. It holds the selection ring and the swatch as final
 * fields set by the constructor. Its inflate helper goes through DataBindingUtil, which returns
 * the binding class registered for item_color, typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * A colour swatch (item_color) and the ring that marks the chosen one.
 */
public abstract class ColorCardBinding extends ViewDataBinding {
  @NonNull
  public final View cvChoseColor;

  @NonNull
  public final ImageView cvColor;

  public ColorCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View cvChoseColor,
      ImageView cvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChoseColor = cvChoseColor;
    this.cvColor = cvColor;
  }

  @NonNull
  public static ColorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and a null root supplies none.
    return DataBindingUtil.inflate(inflater, R.layout.item_color, root, attachToRoot);
  }
}
