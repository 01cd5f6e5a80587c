/*
 * Fills the app icon row of the focus screen with only as many allowed apps as fit on one line. It
 * measures the free width beside the wider of the Apps and People labels, divides it by a 45 dp
 * slot, and fills the fragment's AppAdapter with that many leading apps plus an overflow count. It
 * then switches between the list and its empty text. The code reads measured view widths, which
 * are zero until the views have been laid out.
 */
package app.ui.focusios;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import app.focus.adapter.AppAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FocusIosAppsRunnable implements Runnable {
    public final FragmentFocusIos fragment;
    /**
     * The full list of allowed apps; its elements are cast to ItemApp as they are copied.
     */
    public final List apps;

    public FocusIosAppsRunnable(FragmentFocusIos fragmentFocusIos, List list) {
        this.fragment = fragmentFocusIos;
        this.apps = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentFocusIos fragmentFocusIos = this.fragment;
        List list = this.apps;
        // Skips all work once the fragment is no longer added, because requireContext throws when
        // the fragment has no context.
        if (fragmentFocusIos.isAdded()) {
            int appsLabelWidth = fragmentFocusIos.getBinding().tvApps.getWidth();
            int peopleLabelWidth = fragmentFocusIos.getBinding().tvPeople.getWidth();
            int freeWidth = 0;
            ViewGroup.MarginLayoutParams arrowLeftMargins = null;
            // free width beside the wider label, used to decide how many app icons fit
            if (appsLabelWidth > peopleLabelWidth) {
                Context requireContext = fragmentFocusIos.requireContext();
                int screenWidth = requireContext.getResources().getDisplayMetrics().widthPixels;
                View labelLeft = fragmentFocusIos.getBinding().tvApps;
                ViewGroup.LayoutParams labelLeftParams = labelLeft.getLayoutParams();
                // A view whose layout params carry no margins contributes a margin of zero.
                ViewGroup.MarginLayoutParams labelLeftMargins = labelLeftParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) labelLeftParams : null;
                int widthAfterLeftMargin = screenWidth - (labelLeftMargins == null ? 0 : labelLeftMargins.leftMargin);
                View labelRight = fragmentFocusIos.getBinding().tvApps;
                ViewGroup.LayoutParams labelRightParams = labelRight.getLayoutParams();
                ViewGroup.MarginLayoutParams labelRightMargins = labelRightParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) labelRightParams : null;
                int widthBeforeArrow = (widthAfterLeftMargin - (labelRightMargins == null ? 0 : labelRightMargins.rightMargin)) - fragmentFocusIos.getBinding().tvApps.getWidth();
                View arrowRight = fragmentFocusIos.getBinding().imRightApp;
                ViewGroup.LayoutParams arrowRightParams = arrowRight.getLayoutParams();
                ViewGroup.MarginLayoutParams arrowRightMargins = arrowRightParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) arrowRightParams : null;
                int widthBeforeArrowLeftMargin = (widthBeforeArrow - (arrowRightMargins == null ? 0 : arrowRightMargins.rightMargin)) - fragmentFocusIos.getBinding().imRightApp.getWidth();
                View arrowLeft = fragmentFocusIos.getBinding().imRightApp;
                ViewGroup.LayoutParams arrowLeftParams = arrowLeft.getLayoutParams();
                if (arrowLeftParams instanceof ViewGroup.MarginLayoutParams) {
                    arrowLeftMargins = (ViewGroup.MarginLayoutParams) arrowLeftParams;
                }
                if (arrowLeftMargins != null) {
                    freeWidth = arrowLeftMargins.leftMargin;
                }
                freeWidth = widthBeforeArrowLeftMargin - freeWidth;
            } else {
                Context requireContext2 = fragmentFocusIos.requireContext();
                int screenWidth = requireContext2.getResources().getDisplayMetrics().widthPixels;
                View labelLeft = fragmentFocusIos.getBinding().tvPeople;
                ViewGroup.LayoutParams labelLeftParams = labelLeft.getLayoutParams();
                ViewGroup.MarginLayoutParams labelLeftMargins = labelLeftParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) labelLeftParams : null;
                int widthAfterLeftMargin = screenWidth - (labelLeftMargins == null ? 0 : labelLeftMargins.leftMargin);
                View labelRight = fragmentFocusIos.getBinding().tvPeople;
                ViewGroup.LayoutParams labelRightParams = labelRight.getLayoutParams();
                ViewGroup.MarginLayoutParams labelRightMargins = labelRightParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) labelRightParams : null;
                int widthBeforeArrow = (widthAfterLeftMargin - (labelRightMargins == null ? 0 : labelRightMargins.rightMargin)) - fragmentFocusIos.getBinding().tvPeople.getWidth();
                View arrowRight = fragmentFocusIos.getBinding().imRightPeople;
                ViewGroup.LayoutParams arrowRightParams = arrowRight.getLayoutParams();
                ViewGroup.MarginLayoutParams arrowRightMargins = arrowRightParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) arrowRightParams : null;
                int widthBeforeArrowLeftMargin = (widthBeforeArrow - (arrowRightMargins == null ? 0 : arrowRightMargins.rightMargin)) - fragmentFocusIos.getBinding().imRightPeople.getWidth();
                View arrowLeft = fragmentFocusIos.getBinding().imRightPeople;
                ViewGroup.LayoutParams arrowLeftParams = arrowLeft.getLayoutParams();
                if (arrowLeftParams instanceof ViewGroup.MarginLayoutParams) {
                    arrowLeftMargins = (ViewGroup.MarginLayoutParams) arrowLeftParams;
                }
                if (arrowLeftMargins != null) {
                    freeWidth = arrowLeftMargins.leftMargin;
                }
                freeWidth = widthBeforeArrowLeftMargin - freeWidth;
            }
            // A slot is 45 dp converted to pixels with the system density, and integer division
            // rounds down before one slot is subtracted. For example, 708 px at density 2.75 gives
            // a 123 px slot, 708 / 123 = 5, so 4 slots. A free width under one slot gives a count
            // of zero or less.
            int slotCount = (freeWidth / ((int) (45 * Resources.getSystem().getDisplayMetrics().density))) - 1;
            ArrayList shownApps = new ArrayList();
            // With a count of zero or less, the first loop adds nothing and the empty text is
            // shown instead.
            if (slotCount < list.size()) {
                for (int index = 0; index < slotCount; index++) {
                    shownApps.add((ItemApp) list.get(index));
                }
            } else {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    shownApps.add((ItemApp) list.get(index));
                }
            }
            if (shownApps.size() > 0) {
                // For example, 8 apps and 4 slots show 4 icons with an overflow count of 8 - 4 + 1
                // = 5. When all apps fit, the value is zero or below; 3 apps and 4 slots give 0.
                int overflowCount = list.size() - slotCount + 1;
                AppAdapter appAdapter = fragmentFocusIos.getAppAdapter();
                if (appAdapter != null) {
                    // The adapter's own list is cleared and refilled in place, then
                    // notifyDataSetChanged redraws every row.
                    appAdapter.getApps().clear();
                    appAdapter.getApps().addAll(shownApps);
                    appAdapter.setOverflowCount(overflowCount);
                    appAdapter.notifyDataSetChanged();
                }
                fragmentFocusIos.getBinding().tvEmptyApps.setVisibility(View.GONE);
                fragmentFocusIos.getBinding().rvApps.setVisibility(View.VISIBLE);
            } else {
                fragmentFocusIos.getBinding().tvEmptyApps.setVisibility(View.VISIBLE);
                fragmentFocusIos.getBinding().rvApps.setVisibility(View.GONE);
            }
            // Asks the root for a new layout pass so the changed visibilities and row contents are
            // measured again.
            fragmentFocusIos.getBinding().getRoot().requestLayout();
        }
    }
}
