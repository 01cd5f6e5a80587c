/*
 * Launches the app from the launcher and checks Home and the screens its actions lead to. These
 * include the six presets, navigation-bar icon contrast, the focus detail, the custom and settings
 * screens, the notification-access sheet and the permission-explanation dialog. A returning user
 * is set up by granting listener access and setting FIRST_SHOW_PERMISSION before launch;
 * first-start tests skip both, and the access sheet then appears on a focus tap instead of at
 * launch. Dialogs are found among the current screen's child fragments. Permission answers are fed
 * back by calling onRequestPermissionsResult with the last request's code.
 */
package com.zentelin.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponentImpl;
import app.focus.dao.FocusDao;
import app.ui.dialog.CustomPermissionDialogFragment;
import app.ui.dialog.PermissionSheetFragment;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

/** The app's start and what Home's actions lead to, each from the launcher through the UI. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static FocusDao dao() {
        // Uses the DAO from the app's own generated component, so rows inserted here are what the
        // screens read.
        App app = (App) RuntimeEnvironment.getApplication();
        return AppComponentImpl.provideDatabase((AppComponentImpl) app.generatedComponent()).getDao();
    }

    private static void grantNotificationAccess() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationListenerAccessGranted(
                new ComponentName(app, NotificationListenerService.class), true);
    }

    /** A user who has been through the access sheet before: access granted, the sheet's flag set. */
    private static MainActivity launchReturningUser() {
        grantNotificationAccess();
        // apply updates the in-memory prefs at once, so the launch that follows already sees the
        // flag.
        App.Companion.getPrefs().edit().putBoolean("FIRST_SHOW_PERMISSION", true).apply();
        return AppHost.launch();
    }

    private static View screen(MainActivity main) {
        return AppHost.currentScreen(main).requireView();
    }

    private static void tapLeadsTo(MainActivity main, int viewId, int destination) {
        screen(main).findViewById(viewId).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == destination);
        assertEquals(destination, AppHost.currentDestination(main));
    }

    /** The dialog of a type the current screen shows, or null. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Only the current screen's child fragments are searched, so a dialog shown elsewhere
        // returns null; the first fragment of the type wins.
        for (Fragment f : AppHost.currentScreen(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Steps the activity's lifecycle as the system does when the user leaves for another app and returns. */
    private static void callLifecycle(Activity activity, String step, ClassParameter<?>... args) {
        // Calls Activity's own lifecycle methods by reflection, so the activity is paused and
        // resumed in place without being recreated, keeping its state and any open sheet.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, step, args);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void splashHandsOverToHomeListingTheSixPresets() {
        MainActivity main = AppHost.launch();
        assertEquals(R.id.homeFragment, AppHost.currentDestination(main));
        assertEquals(Arrays.asList("Sleep", "Do Not Disturb", "Reading", "Mindfulness", "Work", "Gaming"),
                AppHost.homeFocusNames(main));
        // Six stored focus rows, matching the six presets listed on Home.
        assertEquals(6, dao().getFocusIos().size());
        assertNull("no access sheet on a first start", shown(main, PermissionSheetFragment.class));
    }

    @Test
    public void lightBarsGetDarkNavigationIconsAndDarkBarsLightOnes() {
        MainActivity main = AppHost.launch();
        View decor = main.getWindow().getDecorView();
        // Home's bars are light, so the light-navigation-bar flag is set; applying black must
        // clear it.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0);
        main.applyStatusBarColor(R.color.black);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Test
    public void tappingAFocusOpensItsDetail() {
        MainActivity main = launchReturningUser();
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, "Work");
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        assertEquals(R.id.focusIosFragment, AppHost.currentDestination(main));
        // The view model's focus item is the tapped row; the title fills in later, so it is
        // awaited separately.
        assertEquals("Work", main.getViewModel().getFocusItem().getValue().getName());
        AppHost.settle(() -> "Work".equals(text(screen(main), R.id.tv_title)));
        assertEquals("Work", text(screen(main), R.id.tv_title));
    }

    @Test
    public void customNewOpensTheEmojiScreen() {
        tapLeadsTo(launchReturningUser(), R.id.ll_view_custom, R.id.createEmojiFragment);
    }

    @Test
    public void settingsIconOpensSettings() {
        tapLeadsTo(AppHost.launch(), R.id.im_settings, R.id.settingFragment);
    }

    @Test
    public void accessSheetSendsToSettingsAndOnGrantLetsTheTapGoOn() {
        MainActivity main = AppHost.launch();
        // On a first start without access, tapping a focus opens the sheet and stays on Home.
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, "Reading");
        AppHost.settle(() -> shown(main, PermissionSheetFragment.class) != null);
        PermissionSheetFragment sheet = shown(main, PermissionSheetFragment.class);
        assertNotNull(sheet);
        assertEquals(R.id.homeFragment, AppHost.currentDestination(main));

        // The sheet's switch opens the notification-listener settings, naming the app's package in
        // the extra.
        sheet.requireView().findViewById(R.id.switch_noti).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // The user switches access on in the system settings and comes back.
        callLifecycle(main, "performPause");
        grantNotificationAccess();
        callLifecycle(main, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        assertEquals(R.id.focusIosFragment, AppHost.currentDestination(main));
        // After the grant, the sheet has been removed or is being removed.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
        assertEquals("Reading", main.getViewModel().getFocusItem().getValue().getName());
    }

    @Test
    public void deniedContactsPermissionShowsTheExplanationDialog() {
        MainActivity main = launchReturningUser();
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, "Work");
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusIosFragment);
        // Allowed people asks for contacts; denying it must show the explanation dialog.
        screen(main).findViewById(R.id.view_allowed_people).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.READ_CONTACTS", request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        AppHost.settle(() -> shown(main, CustomPermissionDialogFragment.class) != null);

        CustomPermissionDialogFragment dialog = shown(main, CustomPermissionDialogFragment.class);
        View root = dialog.requireView();
        assertEquals(main.getString(R.string.permission_internal_storage), text(root, R.id.tv_content));
        assertEquals(main.getString(R.string.go_to_setting), text(root, R.id.tv_go_setting));
        // Go to settings opens the app's details page through a package: URI, and go back
        // dismisses the dialog.
        root.findViewById(R.id.tv_go_setting).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + main.getPackageName(), details.getDataString());
        root.findViewById(R.id.tv_go_back).performClick();
        AppHost.settle(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void deniedLocationDialogStaysWhenContactsAreAlreadyGranted() {
        // A stored LOCATION automation for Work named "Office" at coordinates 1.0 and 2.0; its
        // name shows in the row's day text on Work's screen.
        dao().insertFocus(
                new ItemAutomationFocus("Work", false, false, 0, 0, 0, 0, true, true, true, true, true, true, true,
                        "Office", 1.0, 2.0, "", "", "LOCATION", 1L, -1L, -1L));
        // Contacts are granted beforehand, so the tap asks only for fine location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        MainActivity main = launchReturningUser();
        AppHost.clickRow(screen(main), R.id.rv_focus, R.id.tv_focus, "Work");
        AppHost.settle(() -> AppHost.rowTexts(screen(main), R.id.rc_time_auto, R.id.tv_day).contains("Office"));
        RecyclerView rows = screen(main).findViewById(R.id.rc_time_auto);
        // Rows are matched by their day text and not by position, and the matching row's content
        // view is tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Office".equals(text(rows.getChildAt(i), R.id.tv_day))) rows.getChildAt(i).findViewById(R.id.view_content).performClick();
        }
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.ACCESS_FINE_LOCATION", request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // After the denial, the dialog must still be added and must carry the location
        // explanation.
        AppHost.settle();
        CustomPermissionDialogFragment dialog = shown(main, CustomPermissionDialogFragment.class);
        assertNotNull(dialog);
        assertTrue(dialog.isAdded());
        assertEquals(main.getString(R.string.permission_location), text(dialog.requireView(), R.id.tv_content));
    }
}
