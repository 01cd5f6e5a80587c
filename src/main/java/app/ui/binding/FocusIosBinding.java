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
 * Binding for the focus detail screen (fragment_focus_ios). FragmentFocusIos reads the one-letter
 * names and its helpers the descriptive ones; both name the same views (see the constructor).
 */
public abstract class FocusIosBinding extends ViewDataBinding {
  @NonNull public final ImageView a;
  @NonNull public final View b;
  @NonNull public final LinearLayout f;
  @NonNull public final RecyclerView j;
  @NonNull public final RecyclerView k;
  @NonNull public final RecyclerView l;
  @NonNull public final ImageView m;
  @NonNull public final RecyclerView o;
  @NonNull public final TextView p;
  @NonNull public final RecyclerView t;
  @NonNull public final TextView u;
  @NonNull public final View w;
  @NonNull public final View x;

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
  @NonNull public final TextView switchOffView;

  public FocusIosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, Barrier barrier3, ConstraintLayout clView, ImageView imBack,
      ImageView imEdit, ImageView imRightApp, ImageView imRightPeople, ImageView imScheduleOrAuto,
      LinearLayout llView, RecyclerView rcApp, RecyclerView rcPeople, RecyclerView rcTimeAuto,
      ImageView switchFocus, TextView tvAddSchedule, TextView tvAllowesNotifi, TextView tvApps,
      TextView tvDelete, TextView tvName, TextView tvNoApp, TextView tvNoOne, TextView tvPeople,
      TextView tvTitle, TextView tvTurnOnAutomatically, TextView tvWaning, View viewAllowed,
      View viewAllowedApp, View viewAllowedPeople, View viewApp, View viewName, ImageView imDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = imBack;
    this.b = viewAllowedApp;
    this.f = llView;
    this.j = rcApp;
    this.k = rcPeople;
    this.l = rcTimeAuto;
    this.m = switchFocus;
    this.o = rcApp;
    this.p = tvDelete;
    this.t = rcPeople;
    this.u = tvWaning;
    this.w = viewName;
    this.x = viewAllowedPeople;
    this.imDelete = imDelete;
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
    this.tvStatus = tvTitle;
    this.switchOffView = tvWaning;
  }
}
