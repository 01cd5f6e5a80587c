/*
 * Fills the edit screen's app lists when the full app list arrives. The unfiltered list goes into
 * both installedApps and searchApps. For the Gaming focus, installedApps is then cut down to apps
 * the package manager marks as games, while searchApps keeps everything. Both adapters get their
 * lists, the app whose package equals nameApp is marked selected, and the empty-state text and
 * frameLayout are toggled; if nameApp matches no package, nothing is selected.
 */
package app.editfocus.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.ui.main.apps.editfocusapp.FragmentEditFocusApps;

import app.focus.adapter.AppSelectAdapter;
import app.focus.adapter.AppCheckAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EditFocusAppsListUpdateObserver implements Observer {

    public final FragmentEditFocusApps fragment;

    public EditFocusAppsListUpdateObserver(FragmentEditFocusApps fragmentEditFocusApps) {
        this.fragment = fragmentEditFocusApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentEditFocusApps editFocusFragment = this.fragment;
        List<ItemApp> apps = (List<ItemApp>) obj;
        // A null list changes nothing, so frameLayout and tvNoData keep their current state.
        if (apps != null) {
            editFocusFragment.getInstalledApps().clear();
            editFocusFragment.getInstalledApps().addAll(apps);
            editFocusFragment.getSearchApps().clear();
            editFocusFragment.getSearchApps().addAll(apps);
            // With no focus item yet the name compares as null, so the game filter is skipped and
            // all apps stay.
            if (Intrinsics.areEqual(editFocusFragment.getFocusItem() != null ? editFocusFragment.getFocusItem().getName() : null, "Gaming")) {
                ArrayList<ItemApp> arrayList = new ArrayList<>();
                for (ItemApp itemApp : editFocusFragment.getInstalledApps()) {
                    Context requireContext = editFocusFragment.requireContext();
                    boolean isGame;
                    try {
                        // Flags 0 asks only for the basic ApplicationInfo.
                        ApplicationInfo applicationInfo = requireContext.getPackageManager().getApplicationInfo(itemApp.getPackageApp(), 0);
                        // API 26 and above report games through category, older releases only
                        // through FLAG_IS_GAME.
                        if (Build.VERSION.SDK_INT >= 26) {
                            isGame = applicationInfo.category == ApplicationInfo.CATEGORY_GAME;
                        } else {
                            isGame = (applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        isGame = false;
                    }
                    if (isGame) {
                        arrayList.add(itemApp);
                    }
                }
                // The same list object is refilled rather than replaced, so every holder of
                // getInstalledApps now sees only the games.
                editFocusFragment.getInstalledApps().clear();
                editFocusFragment.getInstalledApps().addAll(arrayList);
            }
            // Either adapter may still be null, in which case it gets no items here.
            AppSelectAdapter appSelectAdapter = editFocusFragment.getAppAdapter();
            if (appSelectAdapter != null) {
                appSelectAdapter.setItems(editFocusFragment.getInstalledApps());
            }
            AppCheckAdapter appCheckAdapter = editFocusFragment.getAppSearchAdapter();
            if (appCheckAdapter != null) {
                appCheckAdapter.setItems(editFocusFragment.getSearchApps());
            }
            // Select the app this automation currently points to
            int size = editFocusFragment.getInstalledApps().size();
            // Linear search for the first package equal to nameApp. Example: installed [a, b, c]
            // with nameApp b gives positionApp 1 and adapter selection 1, while no match leaves
            // positionApp at its old value. The index is into the filtered list, so under Gaming a
            // non-game nameApp is never found.
            int index = 0;
            while (index < size) {
                if (!Intrinsics.areEqual(editFocusFragment.getInstalledApps().get(index).getPackageApp(), editFocusFragment.getNameApp())) {
                    index++;
                    continue;
                }
                editFocusFragment.setPositionApp(index);
                AppSelectAdapter selectingAdapter = editFocusFragment.getAppAdapter();
                if (selectingAdapter != null) {
                    selectingAdapter.setSelected(index);
                }
                break;
            }
            // The select adapter is given the list again after the selection was set.
            if (editFocusFragment.getInstalledApps().size() > 0) {
                AppSelectAdapter refillingAdapter = editFocusFragment.getAppAdapter();
                if (refillingAdapter != null) {
                    refillingAdapter.setItems(editFocusFragment.getInstalledApps());
                }
                editFocusFragment.getBinding().tvNoData.setVisibility(View.GONE);
            } else {
                editFocusFragment.getBinding().tvNoData.setVisibility(View.VISIBLE);
            }
            // frameLayout is hidden for every non-null list, empty or not.
            editFocusFragment.getBinding().frameLayout.setVisibility(View.GONE);
        }
    }
}
