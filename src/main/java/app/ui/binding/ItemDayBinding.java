/*
 * Exposes the day label of a day item and offers a static inflate for item_day.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zentelin.focus.R;

/**
 * Binding for a single day item. Only the day text view is exposed to callers.
 */
public abstract class ItemDayBinding extends ViewDataBinding {
  public static final int mDefaultVariant = 0;

  @NonNull
  public final MaterialTextView day;

  /**
   * cvMon is received but not stored in a field. Code that needs the card must reach it from
   * getRoot().
   */
  public ItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cvMon,
      MaterialTextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = tvDay;
  }

  /**
   * DataBindingUtil.inflate picks the concrete binding registered for item_day. With attachToRoot
   * false, the view is returned without being added to root.
   */
  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_day, root, attachToRoot);
  }
}
