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

  public TimeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvApp2,
      ImageView imApp2, ImageView imClock2, ImageView imDelete2, ImageView swTime2, TextView tvDay2,
      TextView tvTime2, View viewContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cvApp2;
    this.appIcon = imApp2;
    this.clockIcon = imClock2;
    this.deleteIcon = imDelete2;
    this.switchIcon = swTime2;
    this.dayView = tvDay2;
    this.timeView = tvTime2;
    this.contentView = viewContent2;
  }

  @NonNull
  public static TimeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_time_focus, root, attachToRoot);
  }
}
