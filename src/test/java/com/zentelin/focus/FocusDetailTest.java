/*
 * Drives the focus detail screen of the running app end to end. Helpers launch the app with
 * notification access granted, seed focuses and automations into the app's database, tap rows and
 * controls, and settle until the screen or the stored rows reach the expected state. Tests check
 * what the detail shows, what its switches and delete controls store, and how the listener service
 * applies a focus switched by hand. They also check how a time automation's switch depends on the
 * clock and on other started automations, and that each action reaches its screen carrying the
 * focus.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.focus.dao.FocusDao;


import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

/** The focus detail screen, reached from Home. */
@RunWith(RobolectricTestRunner.class)
public class FocusDetailTest {
    /**
     * Reaches the database through the app's generated component, so rows inserted here are the
     * ones the screens read.
     */
    static FocusDao dao() {
        App app = (App) RuntimeEnvironment.getApplication();
        return AppComponentImpl.provideDatabase((AppComponentImpl) app.generatedComponent()).getDao();
    }

    /** Grants notification access (Home asks for it before any focus opens) and starts the app. */
    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationListenerAccessGranted(new ComponentName(app, NotificationListenerService.class), true);
        return AppHost.launch();
    }

    /** Starts the app and opens a focus from Home. */
    static MainActivity openFocus(String name) {
        return open(start(), name);
    }

    /** Taps a focus on Home and waits for its detail. */
    static MainActivity open(MainActivity main, String name) {
        AppHost.clickRow(AppHost.currentScreen(main).getView(), R.id.rv_focus, R.id.tv_focus, name);
        // The wait also needs at least one row in the time-automation list, so callers can read
        // rows straight away. A focus with no automation rows never meets this condition.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment
                && name.contentEquals(((TextView) detail(main).findViewById(R.id.tv_title)).getText())
                && !AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_day).isEmpty());
        return main;
    }

    static View detail(MainActivity main) {
        Fragment screen = AppHost.currentScreen(main);
        // When no screen or view exists yet, a new empty View is returned, so lookups made inside
        // settle conditions find nothing instead of dereferencing a null screen.
        return screen == null || screen.getView() == null ? new View(main) : screen.getView();
    }

    /** The view with id inside the automation row showing text. */
    static View inRow(MainActivity main, String text, int id) {
        RecyclerView list = detail(main).findViewById(R.id.rc_time_auto);
        AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_day);
        // Matches on tv_day, which shows a time row's range, an app row's app name or a location
        // row's place (for example "9:00 AM - 11:00 AM", "Chat" or "Library"). Only children
        // currently attached to the list are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_day)).getText())) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no automation row " + text);
    }

    static ItemFocusIos stored(String name) {
        // Linear search by exact name. It returns null when the focus is absent, so callers
        // chaining isStartCurrent() need the focus to exist.
        for (ItemFocusIos focus : dao().getFocusIos()) if (focus.getName().equals(name)) return focus;
        return null;
    }

    /** Hands the service the start the app asked for last, as the system would. */
    static ServiceController<NotificationListenerService> runService(ServiceController<NotificationListenerService> service) {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent started = null;
        // Drains every recorded service start and keeps only the last one; started stays null if
        // the app asked for none.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started = next;
        // The first call builds and creates the service from that intent. Later calls pass the
        // same controller back, so the same instance gets a further start command.
        if (service == null) service = Robolectric.buildService(NotificationListenerService.class, started).create();
        service.withIntent(started).startCommand(0, 1);
        AppHost.settle();
        return service;
    }

    @Test
    public void presetDetailShowsItsNameAndTimeSchedule() {
        MainActivity main = openFocus("Sleep");
        assertEquals("Sleep", ((TextView) detail(main).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("11:30 PM - 6:30 AM"), AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_day));
        assertEquals(Arrays.asList("Every day"), AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_time));
        // A preset's detail hides the delete control that a custom focus shows.
        assertEquals(View.GONE, detail(main).findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void switchingTheFocusOnMakesItCurrentAndOffClearsIt() {
        MainActivity main = openFocus("Sleep");
        detail(main).findViewById(R.id.switch_focus).performClick();
        AppHost.settle(() -> stored("Sleep").isStartCurrent());
        detail(main).findViewById(R.id.im_back).performClick();
        AppHost.settle(() -> !AppHost.homeFocusNames(main).isEmpty());
        open(main, "Work");
        detail(main).findViewById(R.id.switch_focus).performClick();
        // Turning Work on also clears Sleep, so only one focus is stored as current at a time.
        AppHost.settle(() -> stored("Work").isStartCurrent() && !stored("Sleep").isStartCurrent());
        ServiceController<NotificationListenerService> service = runService(null);
        assertTrue(stored("Work").isStartCurrent());
        assertFalse(stored("Sleep").isStartCurrent());
        // Once the service has handled the start, the app's current focus and the FOCUS_HAND
        // preference both name Work. Switching off below empties both, the preference becoming "".
        assertEquals("Work", App.Companion.getCurrentFocus().getName());
        assertEquals("Work", App.Companion.getPrefs().getString("FOCUS_HAND", null));

        detail(main).findViewById(R.id.switch_focus).performClick();
        AppHost.settle(() -> !stored("Work").isStartCurrent());
        runService(service);
        assertFalse(stored("Work").isStartCurrent());
        assertNull(App.Companion.getCurrentFocus());
        assertEquals("", App.Companion.getPrefs().getString("FOCUS_HAND", null));
        service.destroy();
    }

    @Test
    public void theDetailSurvivesRecreation() {
        seedCustomFocus("Yoga");
        dao().insertApp(new ItemApp("Chat", "com.example.chat", true, "Yoga"));
        // Recreation happens with the detail open. The three seeded automations give three rows,
        // and the one allowed app makes the app list visible.
        MainActivity main = AppHost.recreated(openFocus("Yoga"));
        assertEquals(R.id.focusIosFragment, AppHost.currentDestination(main));
        assertEquals("Yoga", ((TextView) detail(main).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_day).size());
        assertEquals(View.VISIBLE, detail(main).findViewById(R.id.rc_app).getVisibility());
    }

    @Test
    public void switchingAnAutomationOffStoresIt() {
        MainActivity main = openFocus("Sleep");
        // The first tap turns the preset's time automation on and the second turns it off; each
        // step waits for the stored isStart to change.
        inRow(main, "11:30 PM - 6:30 AM", R.id.sw_time).performClick();
        AppHost.settle(() -> dao().getFocusByName("Sleep").get(0).isStart());
        assertTrue(dao().getFocusByName("Sleep").get(0).isStart());
        inRow(main, "11:30 PM - 6:30 AM", R.id.sw_time).performClick();
        AppHost.settle(() -> !dao().getFocusByName("Sleep").get(0).isStart());
        assertFalse(dao().getFocusByName("Sleep").get(0).isStart());
    }

    /** Sets the zone in which the clock now reads the given hour. */
    static void clockAt(int hour) {
        // Milliseconds since the epoch, divided into hours and taken mod 24, give the current UTC
        // hour.
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        // The offset is normalised into 0..23. For hour 2 at UTC hour 20, (2 - 20) % 24 is -18,
        // plus 24 is 6, mod 24 is 6, so the zone is GMT+06:00 and 20 + 6 wraps to 2. The minutes
        // stay as they are.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", ((hour - utcHour) % 24 + 24) % 24)));
    }

    /**
     * A custom focus on by its started time automation, a newer started one of Reading at noon,
     * and the app holding both as started; then the user switches the first automation.
     */
    static boolean switchTimedFocusOnAtHour(int hour, int hourStart, int hourEnd, boolean readingStarted) {
        // The default zone is saved and restored in finally, so the shifted clock does not leak
        // into later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            clockAt(hour);
            dao().insertFocusIos(new ItemFocusIos("Night", "file:///android_asset/icon/icon_heart.png", "#01cd3b", 2,
                    true, false, false, false, false));
            ItemAutomationFocus own = new ItemAutomationFocus("Night", true, false, hourStart, 0, hourEnd, 0,
                    false, false, false, false, false, false, false, "", 0.0, 0.0, "", "", "TIME", 1L, -1L, -1L);
            dao().insertFocus(own);
            // Reading's lastModify of 2 is newer than Night's 1, and its 12:00 to 13:00 window
            // lies outside the clock hours the tests use.
            dao().insertFocus(new ItemAutomationFocus("Reading", true, false, 12, 0, 13, 0,
                    false, false, false, false, false, false, false, "", 0.0, 0.0, "", "", "TIME", 2L, -1L, -1L));
            MainActivity main = openFocus("Night");
            // When readingStarted is true, the app's automation list holds the stored started TIME
            // rows; otherwise it is emptied.
            App.Companion.setAutomationList(readingStarted ? dao().getStartedByType(true, "TIME") : new ArrayList<>());
            // Night has a single automation, so the first row is its row, whatever label the clock
            // gives it.
            inRow(main, AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_day).get(0), R.id.sw_time).performClick();
            // Waits until Night's automation is stored as off, then settles once more so the
            // on/off image reflects what the screen decided.
            AppHost.settle(() -> !dao().getFocusByName("Night").get(0).isStart());
            AppHost.settle();
            ImageView onOff = detail(main).findViewById(R.id.switch_focus);
            // Checks which drawable the on/off image was created from; true means the focus stayed
            // on.
            return shadowOf(onOff.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_on;
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anAutomationSwitchedInsideItsOvernightWindowAfterMidnightTakesTheFocusOff() {
        // At 2 AM the hour lies inside Night's 23:00 to 6:00 window, which wraps past midnight,
        // and no automation is held as started. So switching the automation takes the focus off.
        assertFalse(switchTimedFocusOnAtHour(2, 23, 6, false));
    }

    @Test
    public void anotherFocusNewerAutomationOutsideItsOwnWindowLeavesTheFocusOn() {
        // At 10 AM the hour lies inside Night's own 9 to 11 window. Reading's newer automation is
        // held as started, and the focus is expected to stay on.
        assertTrue(switchTimedFocusOnAtHour(10, 9, 11, true));
    }

    @Test
    public void deletingATimeAutomationRemovesItsRow() {
        MainActivity main = openFocus("Work");
        // Work's preset time row reads 8:30 AM - 5:30 PM. Deleting it leaves Work with no stored
        // automations and the list empty.
        inRow(main, "8:30 AM - 5:30 PM", R.id.im_delete).performClick();
        AppHost.settle(() -> dao().getFocusByName("Work").isEmpty());
        assertTrue(dao().getFocusByName("Work").isEmpty());
        assertTrue(AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_day).isEmpty());
    }

    /** A custom focus the user made earlier, with a time, an app and a location automation. */
    static void seedCustomFocus(String name) {
        dao().insertFocusIos(new ItemFocusIos(name, "file:///android_asset/icon/icon_heart.png", "#01cd3b", 2,
                false, false, false, false, false));
        // All three automations share the 9:00 to 11:00 window and start off; in the detail their
        // rows read "9:00 AM - 11:00 AM", "Chat" and "Library".
        dao().insertFocus(automation(name, "TIME", "", "", ""));
        dao().insertFocus(automation(name, "APP", "com.example.chat", "Chat", ""));
        dao().insertFocus(automation(name, "LOCATION", "", "", "Library"));
    }

    static ItemAutomationFocus automation(String focus, String type, String pkg, String app, String place) {
        return new ItemAutomationFocus(focus, false, false, 9, 0, 11, 0, true, true, true, true, true, false, false,
                place, 21.0, 105.8, pkg, app, type, System.nanoTime(), -1L, -1L);
    }

    static ItemAutomationFocus storedPlace(String focus) {
        // Returns null once the focus has no LOCATION row, which the delete test below waits for.
        for (ItemAutomationFocus a : dao().getFocusByName(focus)) if (a.getTypeEvent().equals("LOCATION")) return a;
        return null;
    }

    @Test
    public void aLocationAutomationsSwitchAndDeleteAreStored() {
        seedCustomFocus("Yoga");
        MainActivity main = openFocus("Yoga");
        inRow(main, "Library", R.id.sw_time).performClick();
        AppHost.settle(() -> storedPlace("Yoga").isStart());
        assertTrue(storedPlace("Yoga").isStart());
        inRow(main, "Library", R.id.sw_time).performClick();
        AppHost.settle(() -> !storedPlace("Yoga").isStart());
        assertFalse(storedPlace("Yoga").isStart());
        inRow(main, "Library", R.id.im_delete).performClick();
        AppHost.settle(() -> storedPlace("Yoga") == null);
        assertNull(storedPlace("Yoga"));
        // Deleting the location row leaves the TIME and APP rows of the three seeded.
        assertEquals(2, dao().getFocusByName("Yoga").size());
    }

    @Test
    public void deletingACustomFocusRemovesItFromHome() {
        seedCustomFocus("Yoga");
        dao().insertApp(new ItemApp("Chat", "com.example.chat", true, "Yoga"));
        dao().insertAllowedPerson(new ItemAllowedPeople("7", "Ann", "555", "", true, "Yoga"));
        MainActivity main = openFocus("Yoga");
        assertEquals(View.VISIBLE, detail(main).findViewById(R.id.tv_delete).getVisibility());
        detail(main).findViewById(R.id.tv_delete).performClick();
        AppHost.settle();
        // The confirmation is the first child fragment of the detail; tapping its tv_description
        // confirms the delete.
        Fragment dialog = AppHost.currentScreen(main).getChildFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(R.id.tv_description).performClick();
        AppHost.settle(() -> stored("Yoga") == null && AppHost.currentDestination(main) == R.id.homeFragment
                && !AppHost.homeFocusNames(main).isEmpty());
        assertNull(stored("Yoga"));
        assertEquals(R.id.homeFragment, AppHost.currentDestination(main));
        assertFalse(AppHost.homeFocusNames(main).contains("Yoga"));
        // The people rows get their own wait, since the condition above covers only the focus row
        // and Home.
        AppHost.settle(() -> dao().getAllowedPeopleByFocus("Yoga").isEmpty());
        assertTrue(dao().getFocusByName("Yoga").isEmpty());
        assertTrue(dao().getAppsByFocus("Yoga").isEmpty());
        assertTrue(dao().getAllowedPeopleByFocus("Yoga").isEmpty());
    }

    /** The focus the screen now shown holds, whatever the screen calls it. */
    static String handedFocus(MainActivity main) throws Exception {
        Fragment screen = AppHost.currentScreen(main);
        // Field names are tried in order, and the first one the screen declares decides, even when
        // it holds null. A value that is not an ItemFocusIos fails the cast.
        for (String field : new String[] {"focusItem", "focusIos", "currentFocusApp", "selectedItem"}) {
            try {
                Field f = screen.getClass().getDeclaredField(field);
                f.setAccessible(true);
                ItemFocusIos focus = (ItemFocusIos) f.get(screen);
                return focus == null ? null : focus.getName();
            } catch (NoSuchFieldException e) {
                // the next name
            }
        }
        throw new AssertionError(screen + " holds no focus");
    }

    static void expect(MainActivity main, int destination, View control) throws Exception {
        control.performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == destination);
        assertEquals(main.getResources().getResourceEntryName(destination), destination, AppHost.currentDestination(main));
        // The catch turns a missing field or an unbuilt screen into false, so the wait keeps going
        // instead of failing.
        AppHost.settle(() -> { try { return "Yoga".equals(handedFocus(main)); } catch (Exception e) { return false; } });
        assertEquals(main.getResources().getResourceEntryName(destination), "Yoga", handedFocus(main));
        // Back must return to the detail with all three seeded rows again before the next control
        // is tried.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment
                && AppHost.rowTexts(detail(main), R.id.rc_time_auto, R.id.tv_day).size() == 3);
        assertEquals(R.id.focusIosFragment, AppHost.currentDestination(main));
    }

    @Test
    public void eachActionReachesItsScreenWithTheFocus() throws Exception {
        seedCustomFocus("Yoga");
        // Both permissions are held before the app starts, for the people and location screens
        // reached below.
        shadowOf((android.app.Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = openFocus("Yoga");
        expect(main, R.id.newAutomationFragment, detail(main).findViewById(R.id.ll_view));
        expect(main, R.id.allowAppFragment, detail(main).findViewById(R.id.view_allowed_app));
        expect(main, R.id.dalroTixFragment, detail(main).findViewById(R.id.view_allowed_people));
        expect(main, R.id.editEmojiFragment, detail(main).findViewById(R.id.view_name));
        // The last three controls are the row bodies of the seeded time, app and location
        // automations, each opening its own editor.
        expect(main, R.id.fragmentEditFocusTime, inRow(main, "9:00 AM - 11:00 AM", R.id.view_content));
        expect(main, R.id.fragmentEditFocusApps, inRow(main, "Chat", R.id.view_content));
        expect(main, R.id.fragmentEditLocationFocus, inRow(main, "Library", R.id.view_content));
        detail(main).findViewById(R.id.im_back).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.homeFragment);
        assertEquals(R.id.homeFragment, AppHost.currentDestination(main));
    }
}
