/*
 * Keeps references to an automation row's views as final fields set once by the constructor.
 * inflate creates the row and its binding together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentelin.focus.R;

/**
 * An automation row (item_time_focus). appIcon is the app's icon inside cardView; contentView is the
 * row's clickable body.
 */
public abstract class TimeCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final View contentView;

  /**
   * Parameters are positional and renamed when stored, so cvApp becomes cardView and swTime
   * becomes switchIcon. Four ImageViews and two TextViews sit side by side, so a swap compiles and
   * mislabels views.
   */
  public TimeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvApp,
      ImageView imApp, ImageView imClock, ImageView imDelete, ImageView swTime, TextView tvDay,
      TextView tvTime, View viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cvApp;
    this.appIcon = imApp;
    this.clockIcon = imClock;
    this.deleteIcon = imDelete;
    this.switchIcon = swTime;
    this.dayView = tvDay;
    this.timeView = tvTime;
    this.contentView = viewContent;
  }

  @NonNull
  public static TimeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate infers its type from this return, so the binding made for
    // item_time_focus must be a TimeCardBinding or the call fails with ClassCastException. root
    // may be null when attachToRoot is false.
    return DataBindingUtil.inflate(inflater, R.layout.item_time_focus, root, attachToRoot);
  }
}
