package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A contact row (item_people). phoneView is the text the adapter fills with the name and titleView
 * the one it fills with the phone; nameView holds the initial shown when there is no photo.
 */
public abstract class PeopleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView titleView;

  public PeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imAvatar2,
      ImageView swPeople2, TextView tvInitial2, TextView tvName2, TextView tvPhone2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = imAvatar2;
    this.iconView = swPeople2;
    this.nameView = tvInitial2;
    this.phoneView = tvName2;
    this.titleView = tvPhone2;
  }
}
