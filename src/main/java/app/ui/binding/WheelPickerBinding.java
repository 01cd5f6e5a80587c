package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the time range picker. It holds two included wheel pickers plus the day list, the
 * time labels and the done button. fromPicker and toPicker are bindings of included layouts, not
 * views, so their views are reached through them.
 */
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
      TimePickerBindingBase fromPicker2, TimePickerBindingBase toPicker2, ImageView imBack2, RecyclerView rvDay2,
      TextView tvChooseTime2, TextView tvDone2, TextView tvFrom2, TextView tvRepeat2, TextView tvSumDay2,
      TextView tvTimeFrom2, TextView tvTimeTo2, TextView tvTo2, View viewChooseTime2, View viewFrom2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromPicker = fromPicker2;
    this.toPicker = toPicker2;
    this.dlTimeFrom = fromPicker2;
    this.dlTimeTo = toPicker2;
    this.imBack = imBack2;
    this.rvDay = rvDay2;
    this.tvDone = tvDone2;
    this.tvSumDay = tvSumDay2;
    this.tvTimeFrom = tvTimeFrom2;
    this.tvTimeTo = tvTimeTo2;
    this.viewChooseTime = viewChooseTime2;
    this.viewFrom = viewFrom2;
  }

}
