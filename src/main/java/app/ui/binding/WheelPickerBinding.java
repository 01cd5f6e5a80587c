/*
 * Base for a time-range picker binding: it exposes two included TimePickerBindingBase bindings, a
 * back icon, a day RecyclerView, done and summary texts, two time texts and two plain views as
 * final fields. The subclass supplies every view through the constructor in parameter order, and
 * several of the texts it passes are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WheelPickerBinding extends ViewDataBinding {
  @NonNull
  public final TimePickerBindingBase fromPicker;

  @NonNull
  public final TimePickerBindingBase toPicker;

  @NonNull
  public final TimePickerBindingBase dlTimeFrom;

  @NonNull
  public final TimePickerBindingBase dlTimeTo;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSumDay;

  @NonNull
  public final TextView tvTimeFrom;

  @NonNull
  public final TextView tvTimeTo;

  @NonNull
  public final View viewChooseTime;

  @NonNull
  public final View viewFrom;

  public WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimePickerBindingBase fromPicker, TimePickerBindingBase toPicker, ImageView imBack, RecyclerView rvDay,
      TextView tvChooseTime, TextView tvDone, TextView tvFrom, TextView tvRepeat, TextView tvSumDay,
      TextView tvTimeFrom, TextView tvTimeTo, TextView tvTo, View viewChooseTime, View viewFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromPicker = fromPicker;
    this.toPicker = toPicker;
    // dlTimeFrom and dlTimeTo alias fromPicker and toPicker, so each pair names one object.
    this.dlTimeFrom = fromPicker;
    this.dlTimeTo = toPicker;
    this.imBack = imBack;
    this.rvDay = rvDay;
    this.tvDone = tvDone;
    this.tvSumDay = tvSumDay;
    this.tvTimeFrom = tvTimeFrom;
    this.tvTimeTo = tvTimeTo;
    this.viewChooseTime = viewChooseTime;
    this.viewFrom = viewFrom;
  }

}
