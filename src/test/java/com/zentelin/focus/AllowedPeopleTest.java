/*
 * Drives a preset's people screen from start to finish. A fake contacts provider holding three
 * people is registered under the Contacts authority, and the app is launched through AppHost. The
 * tests then tap rows and switches and check both what the screens show and what the FocusDao
 * stores. Helpers read state back from the UI by laying out lists, and from the database through
 * the app's own component, so the test and the screens share one store. Saves run asynchronously,
 * so each check of stored data first waits in AppHost.settle until the expected state appears.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.focus.dao.FocusDao;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Allowed people of a preset, chosen on its people screen from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class AllowedPeopleTest {

    /** The phone's contacts as ContactsContract serves them: one row per phone number. */
    public static class Contacts extends ContentProvider {
        /**
         * An in-memory SQLite database (null path), so each provider instance starts empty and
         * onCreate fills it.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override public boolean onCreate() {
            // The columns use the raw names ContactsContract gives phone rows, with data1 the
            // number and data4 the normalized number. The app's queries can only name these
            // columns. data4 and photo_uri stay null in every row.
            db.execSQL("CREATE TABLE phones (contact_id INTEGER, display_name TEXT, data1 TEXT, data4 TEXT,"
                    + " has_phone_number TEXT, photo_uri TEXT, starred TEXT)");
            // Each entry is contact id, name, number and starred flag; only Bob is starred.
            String[][] people = {{"1", "Alice", "5551001", "0"}, {"2", "Bob", "5552002", "1"}, {"3", "Carol", "5553003", "0"}};
            for (String[] p : people) {
                ContentValues row = new ContentValues();
                row.put("contact_id", p[0]);
                row.put("display_name", p[1]);
                row.put("data1", p[2]);
                row.put("has_phone_number", "1");
                row.put("starred", p[3]);
                db.insert("phones", null, row);
            }
            return true;
        }
        /**
         * Every URI under the authority reads this one table, with the app's projection,
         * selection, arguments and sort order passed to SQLite unchanged.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("phones", projection, selection, args, null, null, sortOrder);
        }
        /**
         * Writes change nothing, so the three seeded rows stay the only contacts for the whole
         * test.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Serves the contacts, grants the contacts permission and notification access, and starts the app. */
    static MainActivity launchWithContacts() {
        Context app = RuntimeEnvironment.getApplication();
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // Contacts. All three setups happen before launch, so the first screens already see the
        // contacts, the permission and listener access.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationListenerAccessGranted(new ComponentName(app, NotificationListenerService.class), true);
        return AppHost.launch();
    }

    /**
     * Reaches the database the running app built through its generated component, so reads here
     * see exactly what the screens saved.
     */
    static FocusDao dao() {
        App app = (App) RuntimeEnvironment.getApplication();
        return AppComponentImpl.provideDatabase((AppComponentImpl) app.generatedComponent()).getDao();
    }

    /**
     * Scans all stored presets by name and returns that preset's getModeDalroTix value. A missing
     * preset fails the test instead of yielding a default.
     */
    static int mode(FocusDao dao, String focus) {
        for (ItemFocusIos f : dao.getFocusIos()) if (f.getName().equals(focus)) return f.getModeDalroTix();
        throw new AssertionError("no focus " + focus);
    }

    static View screen(MainActivity main) {
        return AppHost.currentScreen(main).getView();
    }

    /** Taps the view clickId inside the row of a list whose TextView textId shows text. */
    static void tapInRow(MainActivity main, int listId, int textId, String text, int clickId) {
        View root = screen(main);
        // Called only for its layout side effect: it measures and lays out the list so every row
        // exists as a child before the loop inspects them.
        AppHost.rowTexts(root, listId, textId);
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(textId);
            // contentEquals compares against the shown CharSequence whether or not it is styled.
            // The first matching row wins, and the tap goes to clickId inside it, not to the row
            // itself.
            if (row != null && text.contentEquals(row.getText())) {
                list.getChildAt(i).findViewById(clickId).performClick();
                AppHost.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppHost.rowTexts(root, listId, textId));
    }

    /** The texts (textId) of a list's rows whose switch (switchId) is on. */
    static List<String> switchedOn(MainActivity main, int listId, int textId, int switchId) {
        View root = screen(main);
        AppHost.rowTexts(root, listId, textId);
        RecyclerView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A switch's state is read from the drawable resource it was created from, through
            // Robolectric's shadow. Rows without switchId, such as a header, are skipped.
            ImageView sw = list.getChildAt(i).findViewById(switchId);
            if (sw != null && shadowOf(sw.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_on)
                texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Names of the person rows whose people switch shows ic_switch_on.
     */
    static List<String> checked(MainActivity main, int listId) {
        return switchedOn(main, listId, R.id.tv_name, R.id.sw_people);
    }

    /**
     * Sorted and free of duplicates, so comparisons ignore order. A stored duplicate would vanish
     * here, which is why the first test also checks the stored count.
     */
    static TreeSet<String> names(List<ItemAllowedPeople> people) {
        TreeSet<String> names = new TreeSet<>();
        for (ItemAllowedPeople p : people) names.add(p.getName());
        return names;
    }

    /** Home → the preset's detail screen → its people screen, once the contacts are listed. */
    static MainActivity openPeople(String preset) {
        MainActivity main = launchWithContacts();
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, preset);
        // Waits for the preset's detail screen before tapping, because the allowed-people view is
        // on that screen.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        screen(main).findViewById(R.id.view_allowed_people).performClick();
        // Finished once the people screen lists all three contacts from Contacts: Alice, Bob and
        // Carol.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.dalroTixFragment
                && AppHost.rowTexts(screen(main), R.id.rc_allow_people, R.id.tv_name).size() == 3);
        return main;
    }

    static void back(MainActivity main) {
        // Back goes through the dispatcher, so whatever the current screen registers handles it:
        // first the search, then the screen itself.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle();
    }

    /**
     * Picks Alice on the full list and Carol from search results, then checks that the store, the
     * detail screen and the reopened people screen all agree on exactly those two.
     */
    @Test
    public void choosingTwoContactsOneFromSearchStoresExactlyThemAndTheDetailShowsThem() {
        MainActivity main = openPeople("Work");
        assertEquals(List.of("Alice", "Bob", "Carol"), AppHost.rowTexts(screen(main), R.id.rc_allow_people, R.id.tv_name));
        assertEquals(List.of(), checked(main, R.id.rc_allow_people));

        tapInRow(main, R.id.rc_allow_people, R.id.tv_name, "Alice", R.id.sw_people);
        ((SearchView) screen(main).findViewById(R.id.searchView)).setQuery("car", false);
        AppHost.settle();
        assertEquals(List.of("Carol"), AppHost.rowTexts(screen(main), R.id.rv_people_search, R.id.tv_name));
        tapInRow(main, R.id.rv_people_search, R.id.tv_name, "Carol", R.id.sw_people);
        assertEquals(List.of("Carol"), checked(main, R.id.rv_people_search));
        FocusDao dao = dao();
        TreeSet<String> chosen = new TreeSet<>(List.of("Alice", "Carol"));
        // Sorted sets make the comparison independent of the order in which the two rows are
        // saved.
        AppHost.settle(() -> names(dao.getAllowedPeopleByFocus("Work")).equals(chosen)); // the save is asynchronous

        back(main); // leaves search
        // The choice made in search carries over: after leaving search, the full list shows both
        // switches on.
        assertEquals(List.of("Alice", "Carol"), checked(main, R.id.rc_allow_people));
        back(main); // leaves the screen
        assertEquals(chosen, names(dao.getAllowedPeopleByFocus("Work")));
        // The count catches a duplicated row that names() would fold away.
        assertEquals(2, dao.getAllowedPeopleByFocus("Work").size());
        // Choosing people one by one leaves Work with mode 2.
        assertEquals(2, mode(dao, "Work"));
        assertEquals(R.id.focusIosFragment, AppHost.currentDestination(main));
        FragmentFocusIos detail = (FragmentFocusIos) AppHost.currentScreen(main);
        AppHost.settle(() -> names(detail.getAllowedPeople()).size() == 2);
        assertEquals(chosen, names(detail.getAllowedPeople()));
        // The detail's people list shows each person by first letter only: Alice becomes A, Carol
        // becomes C.
        assertEquals(List.of("A", "C"), AppHost.rowTexts(detail.getView(), R.id.rc_people, R.id.tv_name));
        // Choices belong to one preset; Sleep gains none.
        assertTrue(dao.getAllowedPeopleByFocus("Sleep").isEmpty());

        detail.getView().findViewById(R.id.view_allowed_people).performClick(); // opened again: the chosen are checked
        AppHost.settle(() -> checked(main, R.id.rc_allow_people).size() == 2);
        assertEquals(List.of("Alice", "Carol"), checked(main, R.id.rc_allow_people));
    }

    /**
     * The drawable resource the Everyone switch currently shows, compared against ic_switch_on or
     * ic_switch_off.
     */
    static int everyoneSwitch(MainActivity main) {
        return shadowOf(((ImageView) screen(main).findViewById(R.id.sw_everyone)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Switching Everyone on checks all contacts and stores mode 1. Switching it off before leaving
     * stores mode 2, and the reopened screen still shows it off.
     */
    @Test
    public void everyoneStoresModeOneAndOffStaysOff() {
        MainActivity main = openPeople("Sleep");
        screen(main).findViewById(R.id.sw_everyone).performClick();
        AppHost.settle();
        assertEquals(List.of("Alice", "Bob", "Carol"), checked(main, R.id.rc_allow_people));
        FocusDao dao = dao();
        // Waits because the mode is saved asynchronously; the assert after it reports a failure if
        // the wait ran out.
        AppHost.settle(() -> mode(dao, "Sleep") == 1);
        assertEquals(1, mode(dao, "Sleep"));

        screen(main).findViewById(R.id.sw_everyone).performClick();
        back(main);
        AppHost.settle(() -> mode(dao, "Sleep") == 2);
        assertEquals(2, mode(dao, "Sleep"));
        assertEquals(R.id.focusIosFragment, AppHost.currentDestination(main));
        screen(main).findViewById(R.id.view_allowed_people).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.dalroTixFragment
                && AppHost.rowTexts(screen(main), R.id.rc_allow_people, R.id.tv_name).size() == 3);
        // Reopening must not turn Everyone back on.
        assertEquals(R.drawable.ic_switch_off, everyoneSwitch(main));
    }

    /**
     * Stores two chosen people, then taps the header's remove-all control, which must clear every
     * switch and, after leaving, the store.
     */
    @Test
    public void removeAllLeavesNoPeopleStored() {
        MainActivity main = openPeople("Work");
        tapInRow(main, R.id.rc_allow_people, R.id.tv_name, "Alice", R.id.sw_people);
        tapInRow(main, R.id.rc_allow_people, R.id.tv_name, "Bob", R.id.sw_people);
        FocusDao dao = dao();
        AppHost.settle(() -> dao.getAllowedPeopleByFocus("Work").size() == 2);
        assertEquals(2, dao.getAllowedPeopleByFocus("Work").size());

        // Lays the list out by tv_title so the header row exists as a child.
        AppHost.rowTexts(screen(main), R.id.rc_allow_people, R.id.tv_title);
        RecyclerView list = screen(main).findViewById(R.id.rc_allow_people);
        View removeAll = null;
        // The first child holding tv_title is taken as the remove-all control; the loop stops as
        // soon as one is found.
        for (int i = 0; i < list.getChildCount() && removeAll == null; i++) removeAll = list.getChildAt(i).findViewById(R.id.tv_title);
        removeAll.performClick();
        AppHost.settle();
        assertEquals(List.of(), checked(main, R.id.rc_allow_people));
        back(main);
        AppHost.settle(() -> dao.getAllowedPeopleByFocus("Work").isEmpty());
        assertTrue(dao.getAllowedPeopleByFocus("Work").isEmpty());
    }
}
