/*
 * Covers creating a focus from Home and editing an existing focus's name, icon and colour, reusing
 * FocusDetailTest's launch, seeding and lookup helpers. Pickers are tapped by layout position, and
 * the picks are checked against the entries at the same index in ColorRepository's colours and
 * IconAssetLister's icon list. Tests also recreate the activity while a picker screen is opening
 * and check that empty and preset names are refused with an error. They also check that a rename
 * moves the focus's apps, people and automations to the new name.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.focus.adapter.ColorPickerAdapter;
import app.focus.adapter.IconPickerAdapter;
import app.focus.dao.FocusDao;
import app.focus.helper.ColorRepository;
import app.focus.helper.IconAssetLister;

import com.zentelin.focus.data.model.ItemAllowedPeople;
import com.zentelin.focus.data.model.ItemApp;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.main.customnewallowpeople.FragmentCustomNewAllowedPeople;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating a focus, and editing its name, icon and colour. */
@RunWith(RobolectricTestRunner.class)
public class FocusEmojiTest {
    static View screen(MainActivity main) {
        // Returns the view of whichever screen is current, not only the detail.
        return FocusDetailTest.detail(main);
    }

    /** Taps the cell at index of a colour (cv_color) or icon (im_focus) picker. */
    static void pick(MainActivity main, int listId, int index) {
        AppHost.rowTexts(screen(main), listId, View.NO_ID);
        View cell = ((RecyclerView) screen(main).findViewById(listId)).getChildAt(index);
        (cell.findViewById(R.id.cv_color) != null ? cell.findViewById(R.id.cv_color) : cell.findViewById(R.id.im_focus)).performClick();
        AppHost.settle();
    }

    static MainActivity openCreate() {
        MainActivity main = FocusDetailTest.start();
        screen(main).findViewById(R.id.ll_view_custom).performClick();
        // Waiting for the progress indicator to be gone means loading has finished before a test
        // taps the pickers.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.createEmojiFragment
                && screen(main).findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        return main;
    }

    /** Taps tapId and recreates the activity (a rotation) once the new screen is up, before its lists load. */
    static MainActivity recreateOnOpening(MainActivity main, int tapId) {
        // The tap only starts navigation; nothing is settled before recreation.
        screen(main).findViewById(tapId).performClick();
        // Running the pending transactions commits the navigation at once, so the new screen
        // exists when the activity is recreated, before anything it loads has settled.
        main.getNavHostFragmentMain().getChildFragmentManager().executePendingTransactions();
        return AppHost.recreated(main);
    }

    @Test
    public void aRotationBeforeTheListsLoadKeepsBothScreensWorking() {
        FocusDetailTest.seedCustomFocus("Yoga");
        App.Companion.getPrefs().edit().putBoolean("FIRST_SHOW_PERMISSION", true).apply();
        MainActivity created = recreateOnOpening(FocusDetailTest.start(), R.id.ll_view_custom);
        assertEquals(R.id.createEmojiFragment, AppHost.currentDestination(created));
        AppHost.settle(() -> ((RecyclerView) screen(created).findViewById(R.id.rv_color_focus)).getAdapter().getItemCount() > 0);
        // After recreation the colour picker must still fill, with one cell per repository colour.
        assertEquals(new ColorRepository().getColors().size(), ((RecyclerView) screen(created).findViewById(R.id.rv_color_focus)).getAdapter().getItemCount());

        screen(created).findViewById(R.id.im_back).performClick();
        // Back from the creator returns Home, whose focus list must refill before Yoga can be
        // opened.
        AppHost.settle(() -> !AppHost.homeFocusNames(created).isEmpty());
        MainActivity edited = recreateOnOpening(FocusDetailTest.open(created, "Yoga"), R.id.view_name);
        assertEquals(R.id.editEmojiFragment, AppHost.currentDestination(edited));
        ColorPickerAdapter colours = (ColorPickerAdapter) ((RecyclerView) screen(edited).findViewById(R.id.rv_color)).getAdapter();
        // The editor, also recreated, must still preselect Yoga's colour, the same position the
        // editing test checks.
        AppHost.settle(() -> colours.getSelectedPosition() != -1);
        assertEquals(5, colours.getSelectedPosition());
    }

    @Test
    public void creatingStudyReachesItsPeopleStepCarryingTheFocus() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = openCreate();
        ((EditText) screen(main).findViewById(R.id.edit_name)).setText("Study");
        pick(main, R.id.rv_icon_focus, 2);
        pick(main, R.id.rv_color_focus, 6);
        screen(main).findViewById(R.id.tv_name).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.customNewDalroTixFragment
                && ((FragmentCustomNewAllowedPeople) AppHost.currentScreen(main)).getItemFocusIos() != null);
        assertEquals(R.id.customNewDalroTixFragment, AppHost.currentDestination(main));
        ItemFocusIos study = ((FragmentCustomNewAllowedPeople) AppHost.currentScreen(main)).getItemFocusIos();
        assertEquals("Study", study.getName());
        // Icon 2 and colour 6, picked above, are checked against the same indices of the icon
        // asset list and the colour repository, so the pickers list entries in that order.
        assertEquals(new IconAssetLister().listIconAssets(main).get(2), study.getImageLink());
        assertEquals(new ColorRepository().getColors().get(6), study.getColorFrame());
    }

    @Test
    public void anEmptyNameOrAPresetsNameIsRefusedWithTheErrorShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = openCreate();
        EditText name = screen(main).findViewById(R.id.edit_name);
        // Creating: Done only shows for a typed name; a preset's name shows the error and stays.
        name.setText("x");
        name.setText("");
        assertEquals(View.GONE, screen(main).findViewById(R.id.tv_name).getVisibility());
        // The lower-case "sleep" is refused like the preset "Sleep", so the check does not depend
        // on case.
        name.setText("sleep");
        screen(main).findViewById(R.id.tv_name).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.tv_error).getVisibility());
        assertEquals(R.id.createEmojiFragment, AppHost.currentDestination(main));

        // Editing a preset: an empty name and another preset's name each show their error and stay.
        screen(main).findViewById(R.id.im_back).performClick();
        AppHost.settle(() -> !AppHost.homeFocusNames(main).isEmpty());
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, "Sleep");
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        openEditor(main);
        EditText edit = screen(main).findViewById(R.id.edit_name);
        TextView error = screen(main).findViewById(R.id.tv_error);
        edit.setText("");
        // In the editor, tv_title is the control that saves; each refused save keeps the editor
        // open.
        screen(main).findViewById(R.id.tv_title).performClick();
        AppHost.settle();
        assertEquals("Name cannot be empty", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        edit.setText("Work");
        screen(main).findViewById(R.id.tv_title).performClick();
        AppHost.settle();
        assertEquals("This name is already used", error.getText().toString());
        assertEquals(R.id.editEmojiFragment, AppHost.currentDestination(main));
        // The refused renames leave the stored preset under its own name.
        assertEquals("Sleep", FocusDetailTest.stored("Sleep").getName());
    }

    static void openEditor(MainActivity main) {
        screen(main).findViewById(R.id.view_name).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.editEmojiFragment
                && screen(main).findViewById(R.id.progress_circular).getVisibility() == View.GONE);
    }

    @Test
    public void editingNameAndColourReKeysItsRowsAndTheDetailShowsIt() {
        FocusDetailTest.seedCustomFocus("Yoga");
        FocusDao dao = FocusDetailTest.dao();
        dao.insertApp(new ItemApp("Chat", "com.example.chat", true, "Yoga"));
        dao.insertAllowedPerson(new ItemAllowedPeople("7", "Ann", "555", "", true, "Yoga"));
        MainActivity main = FocusDetailTest.openFocus("Yoga");
        openEditor(main);
        // The editor preselects the focus's colour (#01cd3b) and icon (icon_heart).
        assertEquals(5, ((ColorPickerAdapter) ((RecyclerView) screen(main).findViewById(R.id.rv_color)).getAdapter()).getSelectedPosition());
        assertEquals(2, ((IconPickerAdapter) ((RecyclerView) screen(main).findViewById(R.id.rv_icon)).getAdapter()).getSelectedPosition());
        ((EditText) screen(main).findViewById(R.id.edit_name)).setText("Pilates");
        // Colour index 1 replaces the preselected index 5.
        pick(main, R.id.rv_color, 1);
        // Saving must move the app, the person and all three automations from Yoga to Pilates,
        // then return to the detail showing the new name.
        screen(main).findViewById(R.id.tv_title).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment
                && "Pilates".contentEquals(((TextView) screen(main).findViewById(R.id.tv_title)).getText()));

        assertEquals("Pilates", ((TextView) screen(main).findViewById(R.id.tv_title)).getText().toString());
        String colour = new ColorRepository().getColors().get(1);
        assertEquals(colour, FocusDetailTest.stored("Pilates").getColorFrame());
        // The detail's tv_name text is drawn in the chosen colour, parsed from its hex string.
        assertEquals(Color.parseColor(colour), ((TextView) screen(main).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertNull(FocusDetailTest.stored("Yoga"));
        assertEquals(1, dao.getAppsByFocus("Pilates").size());
        assertEquals(1, dao.getAllowedPeopleByFocus("Pilates").size());
        assertEquals(3, dao.getFocusByName("Pilates").size());
        assertTrue(dao.getAppsByFocus("Yoga").isEmpty() && dao.getAllowedPeopleByFocus("Yoga").isEmpty()
                && dao.getFocusByName("Yoga").isEmpty());
        // Back from the refreshed detail goes Home, which lists the new name.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.homeFragment && !AppHost.homeFocusNames(main).isEmpty());
        assertTrue(AppHost.homeFocusNames(main).contains("Pilates"));
    }
}
