/*
 * Exercises app-open automations through the screens. Apps are installed into Robolectric's
 * package manager before launch; the user then opens a preset's detail screen, adds an automation,
 * picks apps on the picker and taps Done. Results are checked on screen, through the texts of the
 * picker and detail lists, and in the FocusDao, where each chosen app is an APP-type automation
 * holding its package name. The helpers chain: openAppsWith installs and launches,
 * openNewAutomation reaches the new-automation screen, openApps opens the picker, and doneTo
 * returns once the detail screen lists the automation.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.focus.dao.FocusDao;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.services.receiver.ApplicationReceiver;
import com.zentelin.focus.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** App-open automations: the new-automation screen, FragmentApps and FragmentEditFocusApps. */
@RunWith(RobolectricTestRunner.class)
public class AppAutomationTest {

    static void install(String pkg, CharSequence label, boolean game) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // The game category lets the Gaming preset restrict itself to games; every other app stays
        // undefined.
        info.applicationInfo.category = game ? ApplicationInfo.CATEGORY_GAME : ApplicationInfo.CATEGORY_UNDEFINED;
        pm.installPackage(info);
        // A launcher activity with MAIN and LAUNCHER filters makes the package appear wherever
        // launchable apps are queried, not just as an installed package.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Installs an app whose label is styled text, then tells the app as the system does of a new package. */
    static void installStyled(String pkg, String label) {
        SpannableString styled = new SpannableString(label);
        // Bold over the whole label, so the label is a Spanned rather than a plain String.
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 0);
        install(pkg, styled, false);
        // Calls the receiver directly with a package: URI, the same shape of intent the system's
        // PACKAGE_ADDED broadcast carries.
        new ApplicationReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        AppHost.settle();
    }

    static FocusDao dao() {
        App app = (App) RuntimeEnvironment.getApplication();
        return AppComponentImpl.provideDatabase((AppComponentImpl) app.generatedComponent()).getDao();
    }

    static View screen(MainActivity main) {
        return AppHost.currentScreen(main).getView();
    }

    /** From Home (with notification access, so no sheet asks first), opens a focus's detail screen, then adds an automation. */
    static void openNewAutomation(MainActivity main, String focus) {
        // Granted here so the detail screen opens without asking for notification access first.
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationListenerAccessGranted(
                new ComponentName(main, com.zentelin.focus.services.NotificationListenerService.class), true);
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, focus);
        // The view check matters: the destination can change before the new fragment has a view.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment && screen(main) != null);
        addAutomation(main);
    }

    /** From the detail screen, opens the new-automation screen. */
    static void addAutomation(MainActivity main) {
        screen(main).findViewById(R.id.ll_view).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.newAutomationFragment && screen(main) != null);
    }

    /** Installs the apps (com.example.<name>, a trailing * marks a game), starts the app and opens a focus's app picker. */
    static MainActivity openAppsWith(String focus, String... apps) {
        for (String app : apps) {
            // "Chess*" becomes the name Chess, the package com.example.chess and a game; "Mail"
            // becomes com.example.mail, not a game.
            String name = app.replace("*", "");
            install("com.example." + name.toLowerCase(), name, app.endsWith("*"));
        }
        // Installing before launch means the app's first query of packages already sees them.
        MainActivity main = AppHost.launch();
        openNewAutomation(main, focus);
        openApps(main);
        return main;
    }

    static void openApps(MainActivity main) {
        screen(main).findViewById(R.id.view_app).performClick();
        // Waits for at least one offered app, so this only suits pickers that will list something;
        // an empty picker runs the wait to its end.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.appsFragment && !offered(main).isEmpty());
    }

    /** Taps Done and waits for the detail screen to list the automation shown as listed. */
    static void doneTo(MainActivity main, String listed) {
        screen(main).findViewById(R.id.tv_done).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment && screen(main) != null
                && listedAutomations(main).contains(listed));
        assertTrue(listedAutomations(main).contains(listed));
    }

    static List<String> offered(MainActivity main) {
        View root = screen(main);
        // Returns an empty list while no screen view exists, so callers can poll during
        // navigation.
        return root == null ? new ArrayList<>() : AppHost.rowTexts(root, R.id.rv_app, R.id.tv_app);
    }

    /** Taps the view targetId in the row of a list whose TextView textId shows text. */
    static void clickIn(MainActivity main, int listId, int textId, String text, int targetId) {
        RecyclerView list = screen(main).findViewById(listId);
        List<String> rows = AppHost.rowTexts(screen(main), listId, textId);
        if (!rows.contains(text)) throw new AssertionError("no row " + text + " in " + rows);
        // The row's position in rowTexts is used as its child index, which holds only when every
        // child row has a textId view.
        list.getChildAt(rows.indexOf(text)).findViewById(targetId).performClick();
        AppHost.settle();
    }

    static void toggle(MainActivity main, String app) {
        clickIn(main, R.id.rv_app, R.id.tv_app, app, R.id.sw_app);
    }

    /** Taps an automation row on the detail screen. */
    static void openAutomation(MainActivity main, String shown) {
        // Rows on the detail screen are matched by the tv_day text, which for an app automation is
        // the app's label.
        clickIn(main, R.id.rc_time_auto, R.id.tv_day, shown, R.id.view_content);
    }

    static List<String> listedAutomations(MainActivity main) {
        return AppHost.rowTexts(screen(main), R.id.rc_time_auto, R.id.tv_day);
    }

    static List<String> appPackages(String focus) {
        List<String> packages = new ArrayList<>();
        // Only APP-type automations count; sorting in natural order makes the result independent
        // of storage order.
        for (ItemAutomationFocus a : dao().getFocusByName(focus)) if (a.getTypeEvent().equals("APP")) packages.add(a.getPackageName());
        packages.sort(null);
        return packages;
    }

    /**
     * Mail and Notes chosen for Work are stored by package, listed on the detail screen and no
     * longer offered, while an app installed later is.
     */
    @Test
    public void twoAppsChosenForWorkAreStoredListedAndNoLongerOffered() {
        MainActivity main = openAppsWith("Work", "Mail", "Notes", "Chess*");
        // Offered apps come sorted by label, and Work offers games too.
        assertEquals(List.of("Chess", "Mail", "Notes"), offered(main));
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.tv_usage_access).getVisibility());
        screen(main).findViewById(R.id.tv_usage_access).performClick();
        // The usage-access link starts the system usage-access settings.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        toggle(main, "Mail");
        toggle(main, "Notes");
        // Waiting for Notes is enough; Mail is then checked on the same list.
        doneTo(main, "Notes");
        assertTrue(listedAutomations(main).contains("Mail"));
        assertEquals(List.of("com.example.mail", "com.example.notes"), appPackages("Work"));

        addAutomation(main);
        openApps(main);
        // Only the untaken app remains.
        assertEquals(List.of("Chess"), offered(main));
        installStyled("com.example.radio", "Radio");
        // A package reported while the picker is open joins its list.
        assertEquals(List.of("Chess", "Radio"), offered(main));
    }

    @Test
    public void gamingOffersOnlyGames() {
        MainActivity main = openAppsWith("Gaming", "Mail", "Chess*", "Racer*");
        assertEquals(List.of("Chess", "Racer"), offered(main));
        toggle(main, "Chess");
        toggle(main, "Racer");
        doneTo(main, "Racer");
        addAutomation(main);
        screen(main).findViewById(R.id.view_app).performClick();
        // Waits only for the destination: with both games taken the picker offers nothing, so
        // openApps would wait out its whole limit.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.appsFragment);
        // turned: the screen shows its last apps, then reloads them without the taken ones
        MainActivity again = AppHost.recreated(main);
        // After recreation the picker shows its empty-state view and no rows.
        assertEquals(View.VISIBLE, screen(again).findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(List.of(), offered(again));
    }

    @Test
    public void editingAnAppAutomationStoresTheNewAppAndRefusesOneInUse() {
        MainActivity main = openAppsWith("Work", "Mail", "Notes", "Maps");
        toggle(main, "Mail");
        toggle(main, "Notes");
        doneTo(main, "Mail");

        openAutomation(main, "Mail");
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.fragmentEditFocusApps && !offered(main).isEmpty());
        toggle(main, "Notes");
        screen(main).findViewById(R.id.tv_done).performClick();
        AppHost.settle();
        // Notes is already stored for Work, so Done is refused with a toast, the edit screen stays
        // and storage is unchanged.
        assertEquals(main.getString(R.string.app_already_available), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragmentEditFocusApps, AppHost.currentDestination(main));
        assertEquals(List.of("com.example.mail", "com.example.notes"), appPackages("Work"));

        toggle(main, "Maps");
        // Maps replaces Mail in the edited automation, while Notes stays stored.
        doneTo(main, "Maps");
        assertFalse(listedAutomations(main).contains("Mail"));
        assertEquals(List.of("com.example.maps", "com.example.notes"), appPackages("Work"));
    }
}
