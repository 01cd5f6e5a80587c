/*
 * Fits the row of allowed-people avatars into the width left beside the Apps or People header, and
 * shows the empty view when nothing is to be listed. It works out the free pixels from the screen
 * width, the header and arrow widths and their margins, divides by a 45dp slot to get how many
 * people fit, copies that many into the adapter with an overflow count, and requests a new layout.
 * It does nothing once the fragment is detached, and reads widths with getWidth, which gives zero
 * for views not yet laid out.
 */
package app.ui.focusios;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.focus.adapter.AllowedPeopleAdapter;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AllowedPeopleLayoutRunnable implements Runnable {
    public final FragmentFocusIos fragment;

    @Override // java.lang.Runnable
    public final void run() {
        FragmentFocusIos fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isAdded()) {
            int firstDrawScreenWidth = fragment.getBinding().tvApps.getWidth();
            int secondDrawScreenWidth = fragment.getBinding().tvPeople.getWidth();
            int availableWidth;
            int imageLeftMargin;
            // The free width is measured beside whichever header is wider
            if (firstDrawScreenWidth > secondDrawScreenWidth) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullParameter(context, "context");
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams appNameLp = fragment.getBinding().tvApps.getLayoutParams();
                ViewGroup.MarginLayoutParams appNameMargins = appNameLp instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) appNameLp : null;
                // Margins count as zero when the layout params carry none. Example: a 1080px
                // screen, header margins 48 and 48, a 300px header and a 60px arrow with right
                // margin 24 give 1080 - 96 - 300 - 60 - 24 = 552 free pixels.
                int widthAfterLeftMargin = screenWidth - (appNameMargins == null ? 0 : appNameMargins.leftMargin);
                int widthAfterRightMargin = widthAfterLeftMargin - (appNameMargins == null ? 0 : appNameMargins.rightMargin);
                int widthAppName = fragment.getBinding().tvApps.getWidth();
                int widthImageRight = fragment.getBinding().imRightApp.getWidth();
                int widthAfterViews = (widthAfterRightMargin - widthAppName) - widthImageRight;
                ViewGroup.LayoutParams lpImage = fragment.getBinding().imRightApp.getLayoutParams();
                ViewGroup.MarginLayoutParams imageMargins = lpImage instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) lpImage : null;
                availableWidth = widthAfterViews - (imageMargins == null ? 0 : imageMargins.rightMargin);
                // The arrow's left margin is kept apart and subtracted just before dividing.
                imageLeftMargin = imageMargins == null ? 0 : imageMargins.leftMargin;
            } else {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullParameter(context, "context");
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams peopleNameLp = fragment.getBinding().tvPeople.getLayoutParams();
                ViewGroup.MarginLayoutParams peopleNameMargins = peopleNameLp instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) peopleNameLp : null;
                int widthAfterLeftMargin = screenWidth - (peopleNameMargins == null ? 0 : peopleNameMargins.leftMargin);
                int widthAfterRightMargin = widthAfterLeftMargin - (peopleNameMargins == null ? 0 : peopleNameMargins.rightMargin);
                int widthPeopleName = fragment.getBinding().tvPeople.getWidth();
                int widthImageRightPeople = fragment.getBinding().imRightPeople.getWidth();
                int widthAfterViews = (widthAfterRightMargin - widthPeopleName) - widthImageRightPeople;
                ViewGroup.LayoutParams lpImagePeople = fragment.getBinding().imRightPeople.getLayoutParams();
                ViewGroup.MarginLayoutParams imageMargins = lpImagePeople instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) lpImagePeople : null;
                availableWidth = widthAfterViews - (imageMargins == null ? 0 : imageMargins.rightMargin);
                imageLeftMargin = imageMargins == null ? 0 : imageMargins.leftMargin;
            }
            // Number of 45dp items that fit into the free width, less one
            int widthSize = (availableWidth - imageLeftMargin) / (int) (45 * Resources.getSystem().getDisplayMetrics().density) - 1;
            ArrayList<ItemAllowedPeople> filteredList = new ArrayList<>();
            // With more people than slots, only the first widthSize are copied; otherwise every
            // person is. A zero or negative widthSize copies none, so the empty view is shown.
            if (widthSize < fragment.getAllowedPeople().size()) {
                for (int index = 0; index < widthSize; index++) {
                    filteredList.add(fragment.getAllowedPeople().get(index));
                }
            } else {
                int size = fragment.getAllowedPeople().size();
                for (int index = 0; index < size; index++) {
                    filteredList.add(fragment.getAllowedPeople().get(index));
                }
            }
            if (!filteredList.isEmpty()) {
                // With 5 people and 3 slots the count is 5 - 3 + 1 = 3. When everyone fits it is 1
                // or less, e.g. 2 people and 3 slots give 0.
                int remainItemText = (fragment.getAllowedPeople().size() - widthSize) + 1;
                AllowedPeopleAdapter allowedPeopleAdapter = fragment.getPeopleAdapter();
                // Without an adapter the list is not pushed, but the visibility switch below still
                // runs.
                if (allowedPeopleAdapter != null) {
                    Intrinsics.checkNotNullParameter(filteredList, "list");
                    // The adapter's own list is replaced in place, and notifyDataSetChanged then
                    // redraws every row.
                    allowedPeopleAdapter.getPeople().clear();
                    allowedPeopleAdapter.getPeople().addAll(filteredList);
                    allowedPeopleAdapter.setOverflowCount(remainItemText);
                    allowedPeopleAdapter.notifyDataSetChanged();
                }
                fragment.getBinding().emptyPeopleView.setVisibility(View.GONE);
                fragment.getBinding().peopleContainer.setVisibility(View.VISIBLE);
            } else {
                fragment.getBinding().emptyPeopleView.setVisibility(View.VISIBLE);
                fragment.getBinding().peopleContainer.setVisibility(View.GONE);
            }
            // Re-measures the tree after the visibility changes above.
            fragment.getBinding().getRoot().requestLayout();
        }
    }

    public AllowedPeopleLayoutRunnable(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }
}
