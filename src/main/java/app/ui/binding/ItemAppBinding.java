/*
 * Holds an app row's icon, switch image and name label, and offers a static inflate for item_app.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * An app row (item_app): icon, name and the on/off switch image.
 */
public abstract class ItemAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imApp;

  @NonNull
  public final ImageView swApp;

  @NonNull
  public final TextView tvApp;

  /**
   * Both ImageView parameters share a type, so the order must be imApp then swApp. A swap still
   * compiles and puts the icon in swApp.
   */
  public ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imApp,
      ImageView swApp, TextView tvApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imApp = imApp;
    this.swApp = swApp;
    this.tvApp = tvApp;
  }

  /**
   * Goes through DataBindingUtil, so the object returned is the concrete binding for item_app with
   * its views already mapped.
   */
  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_app, root, attachToRoot);
  }
}
