/*
 * Keeps the ad frame and its placeholder in final fields, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The native ad slot (view_frame_ad): the frame the ad is shown in and a placeholder until then.
 */
public abstract class NativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAdsNativeBatteryOptimize;

  @NonNull
  public final View placeholder;

  /**
   * The parameter order is frame, then placeholder. The first must be a FrameLayout, while the
   * second may be any View.
   */
  public NativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAdsNativeBatteryOptimize, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdsNativeBatteryOptimize = frAdsNativeBatteryOptimize;
    this.placeholder = placeholder;
  }
}
