package app.ui.focusios;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import app.ui.binding.FocusIosBinding;
import app.focus.adapter.AppAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits as many app icons as the free row width allows and tells the adapter how many are hidden.
 */
public final class FocusIosAppsRunnable implements Runnable {
    public final FragmentFocusIos fragment;
    public final List apps;

    public FocusIosAppsRunnable(FragmentFocusIos fragmentFocusIos, List list) {
        this.fragment = fragmentFocusIos;
        this.apps = list;
    }

    /**
     * Runs posted, after layout, so that the label and arrow widths have been measured.
     */
    @Override // java.lang.Runnable
    public final void run() {
        FragmentFocusIos fragmentFocusIos = this.fragment;
        List list = this.apps;
        // The fragment may have been detached before this ran, and requireContext would then
        // throw.
        if (fragmentFocusIos.isAdded()) {
            int width = ((FocusIosBinding) fragmentFocusIos.getBinding()).tvApps.getWidth();
            int width2 = ((FocusIosBinding) fragmentFocusIos.getBinding()).tvPeople.getWidth();
            int i2 = 0;
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            // free width beside the wider label, used to decide how many app icons fit
            if (width > width2) {
                // Apps label is wider. Free width = screen width − label margins − label width −
                // arrow right margin − arrow width − arrow left margin.
                Context requireContext = fragmentFocusIos.requireContext();
                int i3 = requireContext.getResources().getDisplayMetrics().widthPixels;
                View view = ((FocusIosBinding) fragmentFocusIos.getBinding()).tvApps;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // A view without MarginLayoutParams counts as having zero margins.
                int leftMargin = i3 - (marginLayoutParams2 == null ? 0 : marginLayoutParams2.leftMargin);
                View view2 = ((FocusIosBinding) fragmentFocusIos.getBinding()).tvApps;
                ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams3 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
                int rightMargin = (leftMargin - (marginLayoutParams3 == null ? 0 : marginLayoutParams3.rightMargin)) - ((FocusIosBinding) fragmentFocusIos.getBinding()).tvApps.getWidth();
                View frameLayout = ((FocusIosBinding) fragmentFocusIos.getBinding()).imRightApp;
                ViewGroup.LayoutParams layoutParams3 = frameLayout.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams4 = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
                int rightMargin2 = (rightMargin - (marginLayoutParams4 == null ? 0 : marginLayoutParams4.rightMargin)) - ((FocusIosBinding) fragmentFocusIos.getBinding()).imRightApp.getWidth();
                View frameLayout2 = ((FocusIosBinding) fragmentFocusIos.getBinding()).imRightApp;
                ViewGroup.LayoutParams layoutParams4 = frameLayout2.getLayoutParams();
                if (layoutParams4 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams4;
                }
                if (marginLayoutParams != null) {
                    i2 = marginLayoutParams.leftMargin;
                }
                i2 = rightMargin2 - i2;
            } else {
                // People label is wider or equal, so the same sum uses the people label and its
                // arrow.
                Context requireContext2 = fragmentFocusIos.requireContext();
                int i4 = requireContext2.getResources().getDisplayMetrics().widthPixels;
                View view3 = ((FocusIosBinding) fragmentFocusIos.getBinding()).tvPeople;
                ViewGroup.LayoutParams layoutParams5 = view3.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams5 = layoutParams5 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams5 : null;
                int leftMargin2 = i4 - (marginLayoutParams5 == null ? 0 : marginLayoutParams5.leftMargin);
                View view4 = ((FocusIosBinding) fragmentFocusIos.getBinding()).tvPeople;
                ViewGroup.LayoutParams layoutParams6 = view4.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams6 = layoutParams6 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams6 : null;
                int rightMargin3 = (leftMargin2 - (marginLayoutParams6 == null ? 0 : marginLayoutParams6.rightMargin)) - ((FocusIosBinding) fragmentFocusIos.getBinding()).tvPeople.getWidth();
                View frameLayout3 = ((FocusIosBinding) fragmentFocusIos.getBinding()).imRightPeople;
                ViewGroup.LayoutParams layoutParams7 = frameLayout3.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams7 = layoutParams7 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams7 : null;
                int rightMargin4 = (rightMargin3 - (marginLayoutParams7 == null ? 0 : marginLayoutParams7.rightMargin)) - ((FocusIosBinding) fragmentFocusIos.getBinding()).imRightPeople.getWidth();
                View frameLayout4 = ((FocusIosBinding) fragmentFocusIos.getBinding()).imRightPeople;
                ViewGroup.LayoutParams layoutParams8 = frameLayout4.getLayoutParams();
                if (layoutParams8 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams8;
                }
                if (marginLayoutParams != null) {
                    i2 = marginLayoutParams.leftMargin;
                }
                i2 = rightMargin4 - i2;
            }
            // Slots = free width / 45 dp, minus one. Example: 612 px free at density 3 (135 px per
            // icon) gives 612/135 = 4, so 3 slots.
            int applyDimension = (i2 / ((int) (45 * Resources.getSystem().getDisplayMetrics().density))) - 1;
            ArrayList arrayList = new ArrayList();
            // Extra apps beyond the slot count are dropped. With enough slots, every app is kept.
            if (applyDimension < list.size()) {
                for (int i5 = 0; i5 < applyDimension; i5++) {
                    arrayList.add((ItemApp) list.get(i5));
                }
            } else {
                int size = list.size();
                for (int i6 = 0; i6 < size; i6++) {
                    arrayList.add((ItemApp) list.get(i6));
                }
            }
            // With zero or fewer slots nothing is copied, so the empty label shows even when the
            // list has apps.
            if (arrayList.size() > 0) {
                // Hidden count = apps − slots + 1. For example, 10 apps and 3 slots give 8.
                int size2 = list.size() - applyDimension + 1;
                AppAdapter appAdapter = fragmentFocusIos.getAppAdapter();
                if (appAdapter != null) {
                    appAdapter.getApps().clear();
                    appAdapter.getApps().addAll(arrayList);
                    appAdapter.setOverflowCount(size2);
                    appAdapter.notifyDataSetChanged();
                }
                ((FocusIosBinding) fragmentFocusIos.getBinding()).tvEmptyApps.setVisibility(8);
                ((FocusIosBinding) fragmentFocusIos.getBinding()).rvApps.setVisibility(0);
            } else {
                ((FocusIosBinding) fragmentFocusIos.getBinding()).tvEmptyApps.setVisibility(0);
                ((FocusIosBinding) fragmentFocusIos.getBinding()).rvApps.setVisibility(8);
            }
            // The root is laid out again because the row contents and visibility have changed.
            fragmentFocusIos.getBinding().getRoot().requestLayout();
        }
    }
}
