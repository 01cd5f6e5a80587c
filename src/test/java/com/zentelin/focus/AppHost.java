/*
 * Launches the app through its splash screen, waits for asynchronous work, and reads or taps list
 * rows on whichever screen the navigation controller shows. Waiting goes through settle, which
 * interleaves Robolectric's paused main looper with real sleeps so background threads can finish.
 * Every list read goes through rowTexts, which forces a layout so RecyclerView rows exist without
 * a real window.
 */
package com.zentelin.focus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zentelin.focus.ui.main.MainActivity;
import com.zentelin.focus.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as the launcher and a user would, inside Robolectric. */
public final class AppHost {
    private AppHost() {}

    /** Lets background work and the main looper run until done holds (or about ten seconds pass). */
    public static void settle(BooleanSupplier done) {
        // Each round advances the main looper by 100 ms, checks done, then sleeps 50 ms of real
        // time for background threads. After 200 rounds it returns without failing, so callers
        // must assert afterwards.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    public static void settle() {
        // A one-element array, because the lambda can only change state reached through an
        // effectively final variable.
        int[] rounds = {0};
        // The condition first holds on the eleventh check, so this runs 11 rounds: 1.1 s of looper
        // time and 10 real sleeps.
        settle(() -> ++rounds[0] > 10);
    }

    /** Recreates the activity, as a rotation does, and returns the new one once it is resumed. */
    public static MainActivity recreated(MainActivity main) {
        main.recreate();
        settle();
        // get() throws if no resumed MainActivity is found.
        return (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof MainActivity).findFirst().get();
    }

    /** Taps the launcher icon, lets the splash hand over, and returns the main screen once Home lists the focuses. */
    public static MainActivity launch() {
        // An explicit component with the launcher action and category, as a home screen sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zentelin.focus", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent[] next = {null};
        // The intent the splash starts is captured in the array as a side effect of the wait
        // condition.
        settle(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        if (next[0] == null) throw new IllegalStateException("the splash did not hand over");
        // MainActivity is built from that very intent, so whatever the splash put into it reaches
        // Home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        settle(() -> !homeFocusNames(main).isEmpty());
        return main;
    }

    public static Fragment currentScreen(MainActivity main) {
        // The nav host's primary navigation fragment is the current destination's screen; it can
        // be null or have no view during a transition.
        return main.getNavHostFragmentMain().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static int currentDestination(MainActivity main) {
        return main.getNavController().getCurrentDestination().getId();
    }

    /** The texts of a list's rows, each row's TextView with the given id. */
    public static List<String> rowTexts(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        if (list == null) return texts;
        // Measures exactly 1080 wide and up to 20000 tall, then lays out, so the RecyclerView
        // binds a child for every row that fits, not only those a phone screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // Rows lacking textId, such as headers, are skipped, so the result can be shorter than
            // the child count.
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    public static List<String> homeFocusNames(MainActivity main) {
        Fragment home = currentScreen(main);
        // Returns empty while Home or its view is not ready, which lets launch poll during
        // start-up.
        return home == null || home.getView() == null ? new ArrayList<>() : rowTexts(home.getView(), R.id.rv_focus, R.id.tv_focus);
    }

    /** Clicks the row of a list whose TextView with textId shows text. */
    public static void clickRow(View root, int listId, int textId, String text) {
        RecyclerView list = root.findViewById(listId);
        // Called for layout only.
        rowTexts(root, listId, textId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(textId);
            if (row != null && text.contentEquals(row.getText())) {
                // The tap goes to the whole row, and nothing settles afterwards, so callers wait
                // on their own condition.
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
