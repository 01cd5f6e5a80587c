/*
 * Base for the main screen binding, exposing the root ConstraintLayout as container and a
 * FrameLayout as progressContainer; the fragment container view passed to the constructor is not
 * stored as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ConstraintLayout container;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container,
      FragmentContainerView myNavHostFragment, FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressContainer = progressContainer;
  }
}
