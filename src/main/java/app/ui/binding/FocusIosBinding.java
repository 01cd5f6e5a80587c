/*
 * Holds direct references to the views of the focus detail screen, so callers reach them without
 * looking them up by id. A subclass maps the inflated layout and hands each view to the
 * constructor. The constructor copies a chosen subset into final public fields, several of them
 * under names that differ from their parameter. Every field is set once, during construction,
 * before any caller can see the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the focus detail screen (fragment_focus_ios). Some fields are named for what the
 * view does rather than for its id (see the constructor).
 */
public abstract class FocusIosBinding extends ViewDataBinding {
  @NonNull public final ImageView imBack;
  @NonNull public final View viewAllowedApp;
  @NonNull public final LinearLayout llView;
  @NonNull public final RecyclerView rcTimeAuto;
  @NonNull public final View viewName;
  @NonNull public final View viewAllowedPeople;

  @NonNull public final ImageView imDelete;
  @NonNull public final ImageView imIcon;
  @NonNull public final ImageView imRightApp;
  @NonNull public final ImageView imRightPeople;
  @NonNull public final ImageView imSwitch;
  @NonNull public final ConstraintLayout layoutContent;
  @NonNull public final RecyclerView rvApps;
  @NonNull public final RecyclerView peopleContainer;
  @NonNull public final TextView tvApps;
  @NonNull public final TextView tvDelete;
  @NonNull public final TextView tvEmptyApps;
  @NonNull public final TextView emptyPeopleView;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvPeople;
  @NonNull public final TextView tvStatus;
  @NonNull public final TextView warningView;

  /**
   * The parameter list is positional and many parameters share a type (ImageView, TextView, View).
   * A caller that swaps two views of the same type still compiles, and each view lands in the
   * other's field.
   */
  public FocusIosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, Barrier barrier3, ConstraintLayout clView, ImageView imBack,
      ImageView imEdit, ImageView imRightApp, ImageView imRightPeople, ImageView imScheduleOrAuto,
      LinearLayout llView, RecyclerView rcApp, RecyclerView rcPeople, RecyclerView rcTimeAuto,
      ImageView switchFocus, TextView tvAddSchedule, TextView tvAllowesNotifi, TextView tvApps,
      TextView tvDelete, TextView tvName, TextView tvNoApp, TextView tvNoOne, TextView tvPeople,
      TextView tvTitle, TextView tvTurnOnAutomatically, TextView tvWaning, View viewAllowed,
      View viewAllowedApp, View viewAllowedPeople, View viewApp, View viewName, ImageView imDelete) {
    // The base class is given _localFieldCount as the number of observable fields to track. Java
    // requires this call before any field assignment below.
    super(_bindingComponent, _root, _localFieldCount);
    this.imBack = imBack;
    this.viewAllowedApp = viewAllowedApp;
    this.llView = llView;
    this.rcTimeAuto = rcTimeAuto;
    this.viewName = viewName;
    this.viewAllowedPeople = viewAllowedPeople;
    this.imDelete = imDelete;
    // imIcon receives the view passed as imEdit. Further down, imSwitch receives switchFocus and
    // layoutContent receives clView, so code using these fields gets those views.
    this.imIcon = imEdit;
    this.imRightApp = imRightApp;
    this.imRightPeople = imRightPeople;
    this.imSwitch = switchFocus;
    this.layoutContent = clView;
    this.rvApps = rcApp;
    this.peopleContainer = rcPeople;
    this.tvApps = tvApps;
    this.tvDelete = tvDelete;
    this.tvEmptyApps = tvNoApp;
    this.emptyPeopleView = tvNoOne;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    // tvStatus holds the view passed as tvTitle, and warningView holds the one passed as tvWaning.
    // Renaming a field does not change which view it holds.
    this.tvStatus = tvTitle;
    this.warningView = tvWaning;
  }
}
