/*
 * Drives a location automation for the Work focus from end to end on a Robolectric main screen. A
 * search, answered by the shadowed geocoder, fills a result card; tapping the card and then Done
 * stores the place, and the stored row is read back through the shared DAO. The only state the
 * helpers share is the app's geocoder, which forgetGeocoder clears around each test, so each test
 * starts with none. The first search is made before any answer has been set, so it ends in the
 * not-found toast. Later geocoderFinds calls then configure the geocoder the app created for that
 * first search.
 */
package com.zentelin.focus;

import static com.zentelin.focus.AppAutomationTest.dao;
import static com.zentelin.focus.AppAutomationTest.listedAutomations;
import static com.zentelin.focus.AppAutomationTest.screen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.focus.helper.LocationGeocoder;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Location automations: FragmentLocation and FragmentEditLocationFocus, with the geocoder's answers served by its shadow. */
@RunWith(RobolectricTestRunner.class)
public class LocationAutomationTest {

    /**
     * Runs both before and after each test, so answers set by one test never reach the next one.
     */
    @Before
    @After
    public void forgetGeocoder() {
        LocationGeocoder.setShared(null);
    }

    /**
     * The line is shown in full as the row text and as the card's address, while the card's name
     * is the part before the first comma: "12 Main Street, Springfield, IL" shows as "12 Main
     * Street".
     */
    static Address address(String line, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /** What the system geocoder answers from now on (the app makes it on its first search). */
    static void geocoderFinds(Address... found) {
        // Replaces the whole answer list. It needs the geocoder the app has already created,
        // because forgetGeocoder leaves the shared one unset until then.
        shadowOf(LocationGeocoder.getShared()).setFromLocation(List.of(found));
    }

    /** Submits a query and waits for its answer: a new result card or a toast. */
    static void search(MainActivity main, String query) {
        // Takes the toast count and the card's name before submitting, so the wait below ends on a
        // change caused by this search and not on state left from an earlier one.
        int toasts = ShadowToast.shownToastCount();
        String card = cardName(main).getText().toString();
        ((SearchView) screen(main).findViewById(R.id.searchView)).setQuery(query, true);
        // A not-found search adds a toast and a found place renames the card, so waiting for
        // either one covers both outcomes.
        AppHost.settle(() -> ShadowToast.shownToastCount() > toasts || !card.contentEquals(cardName(main).getText()));
    }

    static TextView cardName(MainActivity main) {
        // The name view is the anchor for the card: its parent holds the address view, and its
        // great-grandparent is the view that takes the click.
        return screen(main).findViewById(R.id.tv_name_location);
    }

    static String cardAddress(MainActivity main) {
        return ((TextView) ((View) cardName(main).getParent()).findViewById(R.id.tv_address)).getText().toString();
    }

    /** Taps the result card, which reveals Done. */
    static void takeCard(MainActivity main) {
        ((View) cardName(main).getParent().getParent().getParent()).performClick();
    }

    /** Work's one place, checked against its name and coordinates. */
    static ItemAutomationFocus workPlace(String name, double latitude, double longitude) {
        // Only LOCATION rows of Work are collected, so other automation types on the same focus
        // don't count.
        List<ItemAutomationFocus> places = new ArrayList<>();
        for (ItemAutomationFocus a : dao().getFocusByName("Work")) if (a.getTypeEvent().equals("LOCATION")) places.add(a);
        // Exactly one row must exist; the refusal and edit steps below rely on this to show that
        // no second row appeared.
        assertEquals(1, places.size());
        ItemAutomationFocus place = places.get(0);
        // Name and both coordinates are joined into one string so a failure shows all three at
        // once; both sides format the same doubles, so 39.80 compares as 39.8.
        assertEquals(name + " " + latitude + " " + longitude, place.getNameLocation() + " " + place.getLatitude() + " " + place.getLongitude());
        return place;
    }

    static void openLocation(MainActivity main) {
        // Waits for the location destination and for its view, because the callers look up views
        // on that screen next.
        screen(main).findViewById(R.id.view_location).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.locationFragment && screen(main) != null);
    }

    @Test
    public void searchedPlaceIsStoredListedRefusedAgainAndEdited() {
        System.setProperty("focus.ping.host", "127.0.0.1");
        // Fine location is granted up front, and the test never answers a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = AppHost.launch();
        AppAutomationTest.openNewAutomation(main, "Work");
        openLocation(main);

        // No answer has been set yet, so this search finds nothing.
        search(main, "Nowhere Lane 999");
        assertEquals(main.getString(R.string.error_no_found), ShadowToast.getTextOfLatestToast());

        geocoderFinds(address("12 Main Street, Springfield, IL", 39.80, -89.64));
        search(main, "Main Street");
        assertEquals(List.of("12 Main Street, Springfield, IL"), AppHost.rowTexts(screen(main), R.id.rv_dataplace, R.id.tv_title_address));
        assertEquals("12 Main Street", cardName(main).getText().toString());
        assertEquals("12 Main Street, Springfield, IL", cardAddress(main));
        takeCard(main);
        // Done returns to a list showing the place's name; the stored row is kept so its id can be
        // compared after the edit.
        AppAutomationTest.doneTo(main, "12 Main Street");
        ItemAutomationFocus stored = workPlace("12 Main Street", 39.80, -89.64);

        // Adding the same place a second time must be refused with a toast, keep the location
        // screen open, and leave Work with one row.
        AppAutomationTest.addAutomation(main);
        openLocation(main);
        search(main, "Main Street");
        takeCard(main);
        screen(main).findViewById(R.id.tv_done).performClick();
        // Waits with no condition, because the refusal only shows a toast and does not navigate.
        AppHost.settle();
        assertEquals(main.getString(R.string.location_already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.locationFragment, AppHost.currentDestination(main));
        workPlace("12 Main Street", 39.80, -89.64);

        // Two backs: from the location screen to the new-automation screen, then to Work's focus
        // screen, where the stored place is listed.
        screen(main).findViewById(R.id.im_back).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.newAutomationFragment);
        screen(main).findViewById(R.id.im_back).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment && screen(main) != null
                && listedAutomations(main).contains("12 Main Street"));
        AppAutomationTest.openAutomation(main, "12 Main Street");
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.fragmentEditLocationFocus && screen(main) != null
                && "12 Main Street".contentEquals(cardName(main).getText()));

        geocoderFinds(address("5 Oak Avenue, Springfield, IL", 39.78, -89.65));
        search(main, "Oak Avenue");
        assertEquals("5 Oak Avenue", cardName(main).getText().toString());
        takeCard(main);
        AppAutomationTest.doneTo(main, "5 Oak Avenue");
        // The edited place keeps the stored row's id, so an edit updates the row instead of adding
        // one; workPlace would fail on two rows.
        assertEquals(stored.getId(), workPlace("5 Oak Avenue", 39.78, -89.65).getId());
    }
}
