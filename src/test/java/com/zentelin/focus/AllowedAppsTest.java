/*
 * Robolectric tests for choosing allowed apps, both for an existing preset and as the last step of
 * creating a new focus. launch registers three launchable apps with the shadow package manager and
 * starts the activity through AllowedPeopleTest.launchWithContacts, so the people screens have
 * contacts as well. Each test drives the UI with clicks and waits with AppHost.settle until a
 * condition holds. It then checks both what the screens show and what FocusDao stored.
 */
package com.zentelin.focus;

import static com.zentelin.focus.AllowedPeopleTest.dao;
import static com.zentelin.focus.AllowedPeopleTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.focus.dao.FocusDao;

import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.main.customnewallowapp.FragmentCustomNewAllowApp;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;
import java.util.TreeSet;

/** Allowed apps of a preset, and the last step of a new focus, chosen from the launchable apps. */
@RunWith(RobolectricTestRunner.class)
public class AllowedAppsTest {

    /** Installs launchable apps (package, label) as the launcher would list them. */
    static void installApps(String... packagesAndLabels) {
        // The shadow package manager lets the test register packages, activities and intent
        // filters directly.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The arguments are read as package and label pairs, so i steps by two; launch passes six
        // strings for three apps.
        for (int i = 0; i < packagesAndLabels.length; i += 2) {
            PackageInfo info = new PackageInfo();
            info.packageName = packagesAndLabels[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // A nonLocalizedLabel is returned as the label directly, with no string resource
            // needed.
            info.applicationInfo.nonLocalizedLabel = packagesAndLabels[i + 1];
            pm.installPackage(info);
            // Each app gets one activity named after its package plus ".Main"; for
            // com.example.maps that is com.example.maps.Main.
            ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            // A MAIN action with the LAUNCHER category is what a launcher query matches, so the
            // app counts as launchable.
            pm.addIntentFilterForActivity(main, launcher);
        }
    }

    static MainActivity launch() {
        installApps("com.example.maps", "Maps", "com.example.mail", "Mail", "com.example.chess", "Chess");
        // The apps are installed before launch, so the app lists see them from the start.
        return AllowedPeopleTest.launchWithContacts();
    }

    static List<String> switchedOn(MainActivity main, int listId) {
        // Rows are identified by their tv_app label, and their state by the sw_app switch.
        return AllowedPeopleTest.switchedOn(main, listId, R.id.tv_app, R.id.sw_app);
    }

    static boolean filled(MainActivity main, int listId) {
        RecyclerView list = screen(main).findViewById(listId);
        // A list counts as filled once it has an adapter with at least one item; with no adapter
        // the result is false.
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    static TreeSet<String> packages(List<ItemApp> apps) {
        // A TreeSet sorts the packages and drops duplicates, so comparisons ignore order, and the
        // tests check row counts separately.
        TreeSet<String> packages = new TreeSet<>();
        for (ItemApp app : apps) packages.add(app.getPackageApp());
        return packages;
    }

    /**
     * In sorted order mail comes before maps, which is the order the TreeSet yields.
     */
    static final TreeSet<String> MAPS_AND_MAIL = new TreeSet<>(List.of("com.example.mail", "com.example.maps"));

    @Test
    public void presetAppsSwitchedOnAreStoredShownAndClearedAndSearchNarrows() {
        MainActivity main = launch();
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, "Reading");
        // Tapping the Reading row must open the focus detail screen before the allowed-app view
        // can be clicked.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        screen(main).findViewById(R.id.view_allowed_app).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.allowAppFragment
                && AppHost.rowTexts(screen(main), R.id.rv_app, R.id.tv_app).size() == 3);
        // The rows come sorted by label, Chess, Mail, Maps, not in the install order Maps, Mail,
        // Chess.
        assertEquals(List.of("Chess", "Mail", "Maps"), AppHost.rowTexts(screen(main), R.id.rv_app, R.id.tv_app));

        AllowedPeopleTest.tapInRow(main, R.id.rv_app, R.id.tv_app, "Maps", R.id.sw_app);
        AllowedPeopleTest.tapInRow(main, R.id.rv_app, R.id.tv_app, "Mail", R.id.sw_app);
        FocusDao dao = dao();
        // Storage can lag behind the taps, so the test waits until Reading holds exactly these two
        // packages.
        AppHost.settle(() -> packages(dao.getAppsByFocus("Reading")).equals(MAPS_AND_MAIL));
        // Set equality hides duplicates, so the row count is checked too.
        assertEquals(2, dao.getAppsByFocus("Reading").size());
        // Chess was never tapped and must stay off.
        assertEquals(List.of("Mail", "Maps"), switchedOn(main, R.id.rv_app));

        ((SearchView) screen(main).findViewById(R.id.searchView)).setQuery("ch", false);
        AppHost.settle();
        // Typing "ch" brings up the search list, and Chess is its only match.
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.rv_app_search).getVisibility());
        assertEquals(List.of("Chess"), AppHost.rowTexts(screen(main), R.id.rv_app_search, R.id.tv_app));
        ((SearchView) screen(main).findViewById(R.id.searchView)).setQuery("", false);
        // The query is cleared before the back press.
        AppHost.settle();

        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        FragmentFocusIos detail = (FragmentFocusIos) AppHost.currentScreen(main);
        // The detail screen loads its apps later, so the test waits for both packages before
        // asserting.
        AppHost.settle(() -> packages(detail.getAllowedApps()).equals(MAPS_AND_MAIL));
        assertEquals(MAPS_AND_MAIL, packages(detail.getAllowedApps()));
        // The detail's own rc_app list must show exactly the two stored apps.
        assertEquals(2, ((RecyclerView) detail.getView().findViewById(R.id.rc_app)).getAdapter().getItemCount());

        detail.getView().findViewById(R.id.view_allowed_app).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.allowAppFragment
                && switchedOn(main, R.id.rv_app).size() == 2);
        assertEquals(List.of("Mail", "Maps"), switchedOn(main, R.id.rv_app));
        // tv_remove must empty the preset's stored apps and turn every switch off.
        screen(main).findViewById(R.id.tv_remove).performClick();
        AppHost.settle(() -> dao.getAppsByFocus("Reading").isEmpty());
        assertTrue(dao.getAppsByFocus("Reading").isEmpty());
        assertEquals(List.of(), switchedOn(main, R.id.rv_app));
        // An app installed while the screen is open must appear as a fourth row, sorted after
        // Maps.
        AppAutomationTest.installStyled("com.example.notes", "Notes");
        assertEquals(List.of("Chess", "Mail", "Maps", "Notes"), AppHost.rowTexts(screen(main), R.id.rv_app, R.id.tv_app));
    }

    @Test
    public void newFocusStudyIsStoredWithItsPeopleAndAppsAndListedOnHome() {
        MainActivity main = launch();
        screen(main).findViewById(R.id.ll_view_custom).performClick();
        // The custom-focus button leads to the emoji step, and the wait needs both its icon and
        // colour lists filled.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.createEmojiFragment
                && filled(main, R.id.rv_icon_focus) && filled(main, R.id.rv_color_focus));
        ((EditText) screen(main).findViewById(R.id.edit_name)).setText("Study");
        screen(main).findViewById(R.id.tv_name).performClick();
        // Confirming the name moves to the allowed-people screen, which must list three contacts.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.customNewDalroTixFragment
                && AppHost.rowTexts(screen(main), R.id.rc_allow_people, R.id.tv_name).size() == 3);
        ((SearchView) screen(main).findViewById(R.id.searchView)).setQuery("5552", true); // part of Bob's number
        AppHost.settle();
        // A submitted search on part of a phone number leaves only Bob in the search results.
        assertEquals(List.of("Bob"), AppHost.rowTexts(screen(main), R.id.rv_people_search, R.id.tv_name));

        // Alice and Bob are switched on in the main list, not in the search results.
        AllowedPeopleTest.tapInRow(main, R.id.rc_allow_people, R.id.tv_name, "Alice", R.id.sw_people);
        AllowedPeopleTest.tapInRow(main, R.id.rc_allow_people, R.id.tv_name, "Bob", R.id.sw_people);
        screen(main).findViewById(R.id.tv_allow).performClick();
        // tv_allow moves on to the allow-app step, which must list the three installed apps.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.customNewAllowAppFragment
                && AppHost.rowTexts(screen(main), R.id.rv_app, R.id.tv_app).size() == 3);
        FragmentCustomNewAllowApp apps = (FragmentCustomNewAllowApp) AppHost.currentScreen(main);
        // The allow-app screen must already hold the two chosen people.
        assertEquals(new TreeSet<>(List.of("Alice", "Bob")), AllowedPeopleTest.names(apps.getAllowedPeople()));

        AllowedPeopleTest.tapInRow(main, R.id.rv_app, R.id.tv_app, "Maps", R.id.sw_app);
        AllowedPeopleTest.tapInRow(main, R.id.rv_app, R.id.tv_app, "Mail", R.id.sw_app);
        // The second tv_allow saves the new focus and lands on its detail screen.
        screen(main).findViewById(R.id.tv_allow).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        assertEquals(R.id.focusIosFragment, AppHost.currentDestination(main));

        FocusDao dao = dao();
        // Saving can finish after navigation, so the test waits for a Study row before asserting.
        AppHost.settle(() -> dao.getFocusIos().stream().anyMatch(f -> f.getName().equals("Study")));
        assertTrue(dao.getFocusIos().stream().anyMatch(f -> f.getName().equals("Study")));
        // People and packages are compared as sets, and their counts are checked to rule out
        // duplicates.
        assertEquals(new TreeSet<>(List.of("Alice", "Bob")), AllowedPeopleTest.names(dao.getAllowedPeopleByFocus("Study")));
        assertEquals(2, dao.getAllowedPeopleByFocus("Study").size());
        assertEquals(MAPS_AND_MAIL, packages(dao.getAppsByFocus("Study")));
        assertEquals(2, dao.getAppsByFocus("Study").size());
        FragmentFocusIos detail = (FragmentFocusIos) AppHost.currentScreen(main);
        // The detail screen fills its lists later, so the wait covers both apps and people.
        AppHost.settle(() -> packages(detail.getAllowedApps()).size() == 2 && detail.getAllowedPeople().size() == 2);
        assertEquals("Study", ((TextView) detail.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(MAPS_AND_MAIL, packages(detail.getAllowedApps()));

        main.getOnBackPressedDispatcher().onBackPressed();
        // Back from the detail screen goes home, where Study must now be listed.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.homeFragment
                && AppHost.homeFocusNames(main).contains("Study"));
        assertTrue(AppHost.homeFocusNames(main).contains("Study"));
    }
}
