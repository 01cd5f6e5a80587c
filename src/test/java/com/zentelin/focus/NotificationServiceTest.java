/*
 * Tests the notification listener service as the app starts it and as the system calls it. Each
 * test first resets the automation flag, grants listener access and contacts, and launches the
 * main screen. It then catches the service start the app requests and creates and starts the
 * service through one ServiceController. Later starts, requested from receivers or coroutines, are
 * caught the same way and handed to that controller with an extra naming the cause: TIME_CHANGE,
 * CLICK_SWITCH or PACKAGE_REMOVE. Assertions read DAO rows, the service's active notifications and
 * the text of its last foreground notification.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.service.notification.StatusBarNotification;

import app.di.AppComponentImpl;
import app.focus.dao.FocusDao;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The notification listener as the app starts it (once access is granted) and as the system calls it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private Application app;
    private FocusDao dao;
    private MainActivity main;
    /**
     * Every start is delivered through this controller, so one service instance sees every intent
     * in a test.
     */
    private ServiceController<NotificationListenerService> controller;
    private NotificationListenerService service;

    @Before
    public void grantAccessAndLaunch() {
        app = RuntimeEnvironment.getApplication();
        // Cleared before launch because, per the cleanup comment, the launch starts the service
        // only while this flag is false.
        App.Companion.setAutomationActive(false);
        // Access is granted before launch, since the screen starts the service only once access is
        // granted.
        shadowOf(app.getSystemService(NotificationManager.class))
                .setNotificationListenerAccessGranted(new ComponentName(app, NotificationListenerService.class), true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        main = AppHost.launch();
        // This DAO comes from the app's own generated component, so the rows written here are the
        // same rows the service and the screens read.
        dao = AppComponentImpl.provideDatabase((AppComponentImpl) ((App) app).generatedComponent()).getDao();
        // The screen started the service (MainActivity.startNotificationService); the system creates and starts it.
        controller = Robolectric.buildService(NotificationListenerService.class, nextServiceStart()).create().startCommand(0, 1);
        service = controller.get();
        // Lets the service's startup work finish before a test posts anything.
        AppHost.settle();
    }

    @After
    public void stopService() {
        controller.destroy();
        // Process-wide state outlives the test: let the next launch start the service again.
        App.Companion.setAutomationActive(false);
        App.Companion.setCurrentAutomation(null);
    }

    private Intent nextServiceStart() {
        // A one-element array lets the polling lambda hand out the intent it found.
        Intent[] started = {null};
        // Each poll takes one entry off the shadow's queue of started services, so a found intent
        // is consumed.
        AppHost.settle(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(NotificationListenerService.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private void send(Intent broadcast) {
        // Clearing earlier starts first means the next nextServiceStart returns the start this
        // broadcast causes, not an older one still queued.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(broadcast);
    }

    /** Hands the next start the app asks for (from a receiver or a coroutine) to the service, as the system does. */
    private void deliverNextStart(String extra) {
        Intent start = nextServiceStart();
        assertTrue(start.hasExtra(extra));
        // Start id 2 on the existing controller runs onStartCommand again on the same instance
        // instead of creating a new service.
        controller.withIntent(start).startCommand(0, 2);
    }

    private ItemFocusIos focus(String name) {
        // Reads fresh from the DAO on each call, so waits see the latest flags; a missing name
        // throws an AssertionError.
        for (ItemFocusIos f : dao.getFocusIos()) if (f.getName().equals(name)) return f;
        throw new AssertionError("no focus " + name);
    }

    private String statusText() {
        // The status is the text of the last startForeground notification; String.valueOf turns a
        // missing text into "null" instead of throwing.
        return String.valueOf(shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private List<String> activePackages() {
        List<String> packages = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) packages.add(sbn.getPackageName());
        return packages;
    }

    private StatusBarNotification post(String pkg, int id) {
        // Adding to the shadow's active list does not call the listener. The StatusBarNotification
        // is looked up by its key and returned for the test to pass to onNotificationPosted.
        String key = shadowOf(service).addActiveNotification(pkg, id, new Notification.Builder(app, "c").setContentText(pkg).build());
        for (StatusBarNotification sbn : service.getActiveNotifications()) if (sbn.getKey().equals(key)) return sbn;
        throw new AssertionError(key);
    }

    /** Turns a focus on by hand on its screen, as the user does. */
    private void switchFocusByHand(String name) {
        // Opens the focus's detail screen from the current list and taps its switch; the wait ends
        // once the stored row shows the focus was started by hand.
        AppHost.clickRow(AppHost.currentScreen(main).getView(), R.id.rv_focus, R.id.tv_focus, name);
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        AppHost.currentScreen(main).getView().findViewById(R.id.switch_focus).performClick();
        AppHost.settle(() -> focus(name).isStartCurrent());
    }

    private static ItemAutomationFocus automation(String focus, int hS, int mS, int hE, int mE, String pkg, String type) {
        // Builds an enabled automation row for a focus from a start and end hour and minute, one
        // package name used twice, and a type such as TIME or APP. The remaining flags and
        // coordinates are fixed, and the current time is passed as well.
        return new ItemAutomationFocus(focus, true, false, hS, mS, hE, mE, false, false, false, false, false, false, false,
                "", 0.0, 0.0, pkg, pkg, type, System.currentTimeMillis(), -1L, -1L);
    }

    @Test
    public void otherAppsNotificationsAreCancelledOnlyWhileAFocusIsOn() {
        switchFocusByHand("Work");
        // Mail is an allowed app for Work, so only the chat notification should be cancelled.
        dao.insertApp(new ItemApp("Mail", "com.example.mail", true, "Work"));

        StatusBarNotification chat = post("com.example.chat", 1);
        StatusBarNotification mail = post("com.example.mail", 2);
        // One at a time: the app's current-focus lookup is shared by every posted notification's check.
        service.onNotificationPosted(chat);
        // Waits for the chat cancel before posting mail, as the comment above requires.
        AppHost.settle(() -> !activePackages().contains("com.example.chat"));
        service.onNotificationPosted(mail);
        AppHost.settle();
        assertEquals(List.of("com.example.mail"), activePackages());

        // Off by hand again: nothing posted, nor anything showing when the listener connects, is cancelled.
        AppHost.currentScreen(main).getView().findViewById(R.id.switch_focus).performClick();
        AppHost.settle(() -> !focus("Work").isStartCurrent());
        // With the focus off, neither a new post nor the pass over showing notifications on
        // connect cancels anything; both remain in post order.
        service.onNotificationPosted(post("com.example.chat", 3));
        service.onListenerConnected();
        AppHost.settle();
        assertEquals(List.of("com.example.mail", "com.example.chat"), activePackages());
    }

    @Test
    public void aStartedTimeWindowAroundNowTurnsItsFocusOnAndOutsideItTheHandSetFocusComesBack() {
        switchFocusByHand("Work");
        // Uses the current hour and minute so the window surrounds now. (h + 23) % 24 is an hour
        // back and wraps hour 0 to 23, so at 00:15 the window runs from 23:15 to 01:15 across
        // midnight.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        int h = now.get(Calendar.HOUR_OF_DAY), m = now.get(Calendar.MINUTE);
        dao.insertFocus(automation("Reading", (h + 23) % 24, m, (h + 1) % 24, m, "", "TIME"));

        // A minute tick makes the app ask for a service start carrying TIME_CHANGE.
        send(new Intent(Intent.ACTION_TIME_TICK));
        deliverNextStart("TIME_CHANGE");
        AppHost.settle(() -> statusText().equals("Reading is being turned on"));
        assertEquals("Reading is being turned on", statusText());
        assertTrue(focus("Reading").isStartAutoTime());

        dao.deleteFocusByName("Reading");
        // The window moves two to three hours ahead, so now is outside it; after a time change the
        // hand-set Work focus is announced again and Reading's timed flag clears.
        dao.insertFocus(automation("Reading", (h + 2) % 24, m, (h + 3) % 24, m, "", "TIME"));
        send(new Intent(Intent.ACTION_TIME_CHANGED));
        deliverNextStart("TIME_CHANGE");
        AppHost.settle(() -> statusText().equals("Work is being turned on"));
        assertEquals("Work is being turned on", statusText());
        assertTrue(focus("Work").isStartCurrent() && !focus("Reading").isStartAutoTime());
    }

    @Test
    public void aForegroundAppWithAnAppAutomationTurnsItsFocusOn() {
        dao.insertFocus(automation("Reading", 0, 0, 0, 0, "com.example.books", "APP"));
        // Clears starts queued by the launch, so the wait below catches the start this foreground
        // event causes.
        shadowOf(app).clearStartedServices();
        UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
        // A move to the foreground one second ago, given to the shadowed usage stats; no broadcast
        // is sent for it.
        shadowOf(usage).addEvent("com.example.books", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);

        // Waits on the stored flag first; the start request that follows must carry CLICK_SWITCH.
        AppHost.settle(() -> focus("Reading").isStartAutoAppOpen());
        assertTrue(focus("Reading").isStartAutoAppOpen());
        deliverNextStart("CLICK_SWITCH");
        assertEquals("Reading is being turned on", statusText());
    }

    @Test
    public void uninstallsAndContactChangesReachTheStoredRows() {
        dao.insertApp(new ItemApp("Gone", "com.example.gone", true, "Work"));
        dao.insertFocus(automation("Reading", 0, 0, 0, 0, "com.example.gone", "APP"));
        // The broadcast names the removed package in its package: data URI; both the allowed-app
        // row and the APP automation for that package must be deleted.
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        deliverNextStart("PACKAGE_REMOVE");
        AppHost.settle(() -> dao.getAppsByFocus("Work").isEmpty() && dao.getFocusByName("Reading").isEmpty());
        assertTrue(dao.getAppsByFocus("Work").isEmpty());
        assertTrue(dao.getFocusByName("Reading").isEmpty());

        // A stored allowed contact with id 42, an old name and number "111"; the provider below
        // answers with that contact's edited name and number.
        dao.insertAllowedPerson(new ItemAllowedPeople("42", "Ann", "111", "", true, "Work"));
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // A change notice on the contacts URI leads the app to re-read phones, and the stored row
        // then takes the provider's name and number.
        app.getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
        AppHost.settle(() -> dao.getAllowedPeople().get(0).getName().equals("Ann Lee"));
        assertEquals("222", dao.getAllowedPeople().get(0).getPhone());
    }

    /** The address book after contact 42 was edited. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Answers only the phone-data URI and returns null for any other. It ignores
            // projection, selection and sort order, so every phone query gets the same single row.
            if (!uri.equals(Phone.CONTENT_URI)) return null;
            MatrixCursor c = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.CONTACT_LAST_UPDATED_TIMESTAMP, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_URI});
            c.addRow(new Object[]{"42", 1L, "Ann Lee", "222", null});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
