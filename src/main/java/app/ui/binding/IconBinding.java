/*
 * Keeps only the imIcon argument, as the final field icon; the other three views that a subclass
 * passes to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  public IconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconSub,
      ImageView imIcon, TextView tvName, TextView tvSubName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = imIcon;
  }

}
