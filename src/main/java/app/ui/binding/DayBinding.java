package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a single day item. Only the day text view is exposed to callers.
 */
public abstract class DayBinding extends ViewDataBinding {
  public static final int mDefaultVariant = 0;

  @NonNull
  public final MaterialTextView day;

  public DayBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cvMon2,
      MaterialTextView tvDay2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = tvDay2;
  }

}
