package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the focus settings screen. frameAd is the binding of an included layout, so its
 * views are reached through it rather than held as views here.
 */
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

  public FocusSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imCustomNew2,
      ImageView imSettings2, NativeAdsBinding includeFrameAd, LinearLayout llViewCustom2,
      NestedScrollView nsView2, RecyclerView rvFocus2, TextView tvCustomNew2, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imSettings = imSettings2;
    this.frameAd = includeFrameAd;
    this.layoutFrameAd = includeFrameAd;
    this.customList = llViewCustom2;
    this.focusList = rvFocus2;
  }

}
