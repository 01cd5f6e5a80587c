/*
 * Keeps the contact row's five views in final fields. Two of them are stored under new names:
 * imAvatar as avatarView and swPeople as iconView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A contact row (item_people): the photo, the initial shown when there is no photo, the name, the
 * phone number and the on/off switch image.
 */
public abstract class PeopleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The two ImageViews share a type, and so do the three TextViews. A caller that passes them out
   * of order still compiles but fills the wrong fields.
   */
  public PeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imAvatar,
      ImageView swPeople, TextView tvInitial, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = imAvatar;
    this.iconView = swPeople;
    this.tvInitial = tvInitial;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }
}
