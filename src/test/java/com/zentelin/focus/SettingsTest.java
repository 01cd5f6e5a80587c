/*
 * Checks the settings screen reached from Home's settings icon. Each test launches the app, opens
 * settings, taps one row and checks what follows: a dialog, a navigation destination, a loaded
 * page or an outgoing intent. Navigation is awaited with AppHost.settle on the nav destination,
 * and outgoing intents are read from the activity shadow's queue of started activities.
 */
package com.zentelin.focus;

import org.robolectric.Robolectric;

import java.util.Arrays;

import android.widget.TextView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.dialog.RateDialog;

import com.zentelin.focus.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings rows, each reached from Home's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static View screen(MainActivity main) {
        // requireView throws when the current screen has no view yet.
        return AppHost.currentScreen(main).requireView();
    }

    /** Starts the app and taps Home's settings icon. */
    private static MainActivity openSettings() {
        MainActivity main = AppHost.launch();
        screen(main).findViewById(R.id.im_settings).performClick();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.settingFragment);
        assertEquals(R.id.settingFragment, AppHost.currentDestination(main));
        return main;
    }

    private static void tapRow(MainActivity main, int rowId, int destination) {
        screen(main).findViewById(rowId).performClick();
        // Waits for both the destination and its view, since the caller looks up views on the new
        // screen next.
        AppHost.settle(() -> AppHost.currentDestination(main) == destination && AppHost.currentScreen(main).getView() != null);
        assertEquals(destination, AppHost.currentDestination(main));
    }

    @Test
    public void rateRowShowsTheRateDialog() {
        MainActivity main = openSettings();
        screen(main).findViewById(R.id.view_rate_app).performClick();
        // There is no wait here: the dialog is expected to be showing as soon as the click
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void languagePickIsStoredAppliedAndRestartsMain() {
        MainActivity main = openSettings();
        tapRow(main, R.id.view_language, R.id.languageFragment);
        // The list fills after the screen shows, so the test waits until all nine language rows
        // are bound.
        AppHost.settle(() -> AppHost.rowTexts(screen(main), R.id.rv_language, R.id.tv_title_language).size() == 9);
        assertEquals(9, AppHost.rowTexts(screen(main), R.id.rv_language, R.id.tv_title_language).size());

        // Picking French stores "fr" under PREF_SETTING_LANGUAGE, applies it to the activity's
        // resources, and restarts MainActivity with a clear-task flag while the old activity
        // finishes.
        AppHost.clickRow(screen(main), R.id.rv_language, R.id.tv_title_language, main.getString(R.string.france));
        assertEquals("fr", App.Companion.getPrefs().getString("PREF_SETTING_LANGUAGE", null));
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());

        // The restarted main screen shows Home in French.
        MainActivity french = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restart intent is replayed into a new activity; the test waits for Home's presets,
        // which must then appear in French along with the Custom label.
        AppHost.settle(() -> !AppHost.homeFocusNames(french).isEmpty());
        assertEquals(Arrays.asList("Sommeil", "Ne pas déranger", "Lecture", "Pleine conscience", "Travail", "Jeux"),
                AppHost.homeFocusNames(french));
        assertEquals("Personnalisé", ((TextView) screen(french).findViewById(R.id.tv_custom_new)).getText().toString());
    }

    @Test
    public void privacyRowLoadsThePolicyAndBackReturnsToHome() {
        MainActivity main = openSettings();
        tapRow(main, R.id.view_privacy, R.id.fragmentPrivacy);
        WebView web = screen(main).findViewById(R.id.web_view);
        String policy = main.getString(R.string.link_gg);
        // Polls until the web view's last loaded URL equals the policy link string.
        AppHost.settle(() -> policy.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(policy, shadowOf(web).getLastLoadedUrl());

        // System back returns to settings, and settings' own back icon then returns to Home.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.settingFragment);
        assertEquals(R.id.settingFragment, AppHost.currentDestination(main));
        tapRow(main, R.id.im_back, R.id.homeFragment);
    }

    @Test
    public void feedbackRowOffersAnEmailWithTheFeedbackAddressAndSubject() {
        MainActivity main = openSettings();
        screen(main).findViewById(R.id.view_feedback).performClick();
        // The click starts a chooser wrapping a send intent. The intent is addressed to the
        // feedback address string, and its subject is the feedback text, a space and the app name.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {main.getString(R.string.email_feedback)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.feedback) + " " + main.getString(R.string.app_name),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
