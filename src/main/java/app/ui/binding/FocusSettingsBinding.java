/*
 * Base for a settings screen binding that exposes the settings icon, an included NativeAdsBinding,
 * a custom-item row and a RecyclerView list as final fields, taken from constructor arguments that
 * a subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FocusSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imSettings;

  @NonNull
  public final NativeAdsBinding frameAd;

  @NonNull
  public final NativeAdsBinding layoutFrameAd;

  @NonNull
  public final LinearLayout customList;

  @NonNull
  public final RecyclerView focusList;

  public FocusSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imCustomNew,
      ImageView imSettings, NativeAdsBinding includeFrameAd, LinearLayout llViewCustom,
      NestedScrollView nsView, RecyclerView rvFocus, TextView tvCustomNew, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imSettings = imSettings;
    // frameAd and layoutFrameAd both refer to the same included binding, so a call through either
    // name acts on one object.
    this.frameAd = includeFrameAd;
    this.layoutFrameAd = includeFrameAd;
    this.customList = llViewCustom;
    this.focusList = rvFocus;
  }

}
