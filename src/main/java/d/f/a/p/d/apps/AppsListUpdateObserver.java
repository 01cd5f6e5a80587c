/*
 * Builds the apps screen's list when all apps arrive. The full list is copied into installedApps
 * and filteredApps. installedApps then loses every app that already has an automation, apps found
 * in startedPackages are marked as started, and under the Gaming focus only games are kept. The
 * adapter gets the result, tvNoData and frameLayout are toggled, and a stored search text is
 * submitted again; a null list just shows the no-data text.
 */
package d.f.a.p.d.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.apps.FragmentApps;

import app.focus.adapter.AppSwitchAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppsListUpdateObserver implements Observer {

    public final FragmentApps fragment;

    public AppsListUpdateObserver(FragmentApps fragmentApps) {
        this.fragment = fragmentApps;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FragmentApps appsFragment = this.fragment;
        List<ItemApp> apps = (List<ItemApp>) obj;
        if (apps != null) {
            appsFragment.getInstalledApps().clear();
            appsFragment.getInstalledApps().addAll(apps);
            // filteredApps keeps the full list, including apps with automations and, under Gaming,
            // non-games.
            appsFragment.getFilteredApps().clear();
            appsFragment.getFilteredApps().addAll(apps);
            // Hide apps that already have an automation
            for (ItemAutomationFocus item : appsFragment.getAutomationFocusList()) {
                for (ItemApp app : appsFragment.getInstalledApps()) {
                    if (Intrinsics.areEqual(item.getPackageName(), app.getPackageApp())) {
                        appsFragment.getInstalledApps().remove(app);
                        break;
                    }
                }
            }
            // setStart changes the ItemApp objects themselves, which filteredApps shares with
            // installedApps, so started apps are marked in both lists.
            if (appsFragment.getStartedPackages().size() > 0) {
                for (ItemApp itemApp : appsFragment.getInstalledApps()) {
                    for (String startedPackage : appsFragment.getStartedPackages()) {
                        if (Intrinsics.areEqual(itemApp.getPackageApp(), startedPackage)) {
                            itemApp.setStart(true);
                            break;
                        }
                    }
                }
            }
            String focusName = null;
            ItemFocusIos itemFocusIos = appsFragment.getFocusIos();
            if (itemFocusIos != null) {
                focusName = itemFocusIos.getName();
            }
            // Game filtering runs after the automation filter, so apps with automations stay
            // hidden under Gaming as well.
            if (Intrinsics.areEqual(focusName, "Gaming")) {
                ArrayList<ItemApp> gameApps = new ArrayList<>();
                for (ItemApp candidateApp : appsFragment.getInstalledApps()) {
                    Context context = appsFragment.requireContext();
                    boolean isGame;
                    try {
                        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(candidateApp.getPackageApp(), 0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            isGame = applicationInfo.category == ApplicationInfo.CATEGORY_GAME;
                        } else {
                            isGame = (applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // An app uninstalled since the list was built counts as not a game.
                        isGame = false;
                    }
                    if (isGame) {
                        gameApps.add(candidateApp);
                    }
                }
                appsFragment.getInstalledApps().clear();
                appsFragment.getInstalledApps().addAll(gameApps);
            }
            // The adapter takes the list even when no apps are left; then tvNoData is shown too.
            AppSwitchAdapter appSwitchAdapter = appsFragment.getAppAdapter();
            if (appSwitchAdapter != null) {
                appSwitchAdapter.setItems(appsFragment.getInstalledApps());
            }
            if (appsFragment.getInstalledApps().size() > 0) {
                appsFragment.getBinding().tvNoData.setVisibility(View.GONE);
            } else {
                appsFragment.getBinding().tvNoData.setVisibility(View.VISIBLE);
            }
            appsFragment.getBinding().frameLayout.setVisibility(View.GONE);
            // Submitting the stored query again passes it to the search view's listener for the
            // new list; an empty query leaves the list as set above.
            if (appsFragment.getTextQuery().length() > 0) {
                appsFragment.getBinding().searchView.setQuery(appsFragment.getTextQuery(), true);
                return;
            }
            return;
        }
        // Reached only for a null list.
        appsFragment.getBinding().tvNoData.setVisibility(View.VISIBLE);
        appsFragment.getBinding().frameLayout.setVisibility(View.GONE);
    }
}
