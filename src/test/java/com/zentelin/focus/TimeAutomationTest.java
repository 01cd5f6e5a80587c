/*
 * Drives the Work focus through its screens under Robolectric to check time schedules from picking
 * to storage. Helpers find the visible wheel, turn it, and read label texts and colours. workTimes
 * and workSchedule read the TIME entries stored for Work through the shared dao. The first test
 * creates a schedule, checks the refusal of an empty Done, the stored values and the started
 * service, then edits the end time. The second seeds a row through the dao and edits its start.
 * Each click is followed by AppHost.settle, some with a condition that must hold before the next
 * lookup.
 */
package com.zentelin.focus;

import static com.zentelin.focus.AppAutomationTest.dao;
import static com.zentelin.focus.AppAutomationTest.listedAutomations;
import static com.zentelin.focus.AppAutomationTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import sh.tyy.wheelpicker.CustomTimeToPicker;

/** Time automations: FragmentFocusTime and FragmentEditFocusTime. */
@RunWith(RobolectricTestRunner.class)
public class TimeAutomationTest {

    /** Opens a label's wheel and turns it to the given 12-hour time (amPm 0 = AM, 1 = PM). */
    static void pick(MainActivity main, int label, int hour, int minute, int amPm) {
        screen(main).findViewById(label).performClick();
        // Settles first so the wheel opened by the click is visible; shownWheel skips hidden views
        // and would give null, failing at setHour.
        AppHost.settle();
        CustomTimeToPicker wheel = shownWheel(screen(main));
        // Each setter reports to the wheel's listener, so the label can briefly show a mix such as
        // the new hour with the old minute; only the state after setAmPM counts.
        wheel.setHour(hour);
        wheel.setMinute(minute);
        wheel.setAmPM(amPm);
        AppHost.settle();
    }

    /**
     * Depth-first search for the first visible CustomTimeToPicker. A view that is not VISIBLE ends
     * the search of its whole subtree, so a wheel inside a hidden container is never returned;
     * null means none is shown.
     */
    static CustomTimeToPicker shownWheel(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof CustomTimeToPicker) return (CustomTimeToPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CustomTimeToPicker found = shownWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) screen(main).findViewById(id)).getText().toString();
    }

    /** The colours of the From and To labels, as the colour resources they show. */
    static List<Integer> labelColors(MainActivity main) {
        List<Integer> colors = new ArrayList<>();
        for (int label : new int[] {R.id.tv_time_from, R.id.tv_time_to}) {
            int shown = ((TextView) screen(main).findViewById(label)).getCurrentTextColor();
            // Maps the shown colour back to its resource id so assertions compare ids; any other
            // colour is kept as its raw value, so the assertion fails showing it.
            colors.add(shown == main.getColor(R.color.black) ? R.color.black
                    : shown == main.getColor(R.color.color_007AFF) ? R.color.color_007AFF : shown);
        }
        return colors;
    }

    static List<ItemAutomationFocus> workTimes() {
        List<ItemAutomationFocus> times = new ArrayList<>();
        // Only Work's entries of type TIME count, so other kinds of automation on Work don't
        // change the schedule totals.
        for (ItemAutomationFocus a : dao().getFocusByName("Work")) if (a.getTypeEvent().equals("TIME")) times.add(a);
        return times;
    }

    /** Work's schedule from 9:15 (the only one), checked against the end time and Mon-Fri. */
    static ItemAutomationFocus workSchedule(int schedules, int hourEnd, int minuteEnd) {
        List<ItemAutomationFocus> times = workTimes();
        assertEquals(schedules, times.size());
        // Narrows to the schedule starting at 9:15; exactly one must remain, so an edit that added
        // a second 9:15 entry fails here.
        times.removeIf(a -> a.getHourStart() != 9 || a.getMinuteStart() != 15);
        assertEquals(1, times.size());
        ItemAutomationFocus a = times.get(0);
        // Compares int concatenations without zero padding: 6:00 PM is expected as 18:0, 5:45 PM
        // as 17:45.
        assertEquals(hourEnd + ":" + minuteEnd, a.getHourEnd() + ":" + a.getMinuteEnd());
        assertEquals(List.of(true, true, true, true, true, false, false),
                List.of(a.getMonDay(), a.getTueDay(), a.getWedDay(), a.getThuDay(), a.getFriDay(), a.getSatDay(), a.getSunDay()));
        return a;
    }

    @Test
    public void workScheduleFromTheWheelsIsStoredListedAndEdited() {
        MainActivity main = AppHost.launch();
        AppAutomationTest.openNewAutomation(main, "Work");
        // Counted first, so the save is checked as exactly one more entry whatever Work already
        // had.
        int before = workTimes().size();
        screen(main).findViewById(R.id.view_clock).performClick();
        // Waits for all seven day rows, since the taps below reach rows 5 and 6 by index.
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.focusTimeFragment && screen(main) != null
                && ((RecyclerView) screen(main).findViewById(R.id.rv_day)).getAdapter().getItemCount() == 7);

        // Done with no times picked must show time_error and stay on the time screen.
        screen(main).findViewById(R.id.tv_done).performClick();
        AppHost.settle();
        assertEquals(main.getString(R.string.time_error), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.focusTimeFragment, AppHost.currentDestination(main));

        pick(main, R.id.tv_time_from, 9, 15, 0);
        pick(main, R.id.tv_time_to, 5, 45, 1);
        // After picking From then To, To shows color_007AFF and From black; picking From again
        // swaps them, so the colour follows the label opened last.
        assertEquals(List.of(R.color.black, R.color.color_007AFF), labelColors(main));
        pick(main, R.id.tv_time_from, 9, 15, 0);
        assertEquals(List.of(R.color.color_007AFF, R.color.black), labelColors(main));
        assertEquals("9:15 AM", text(main, R.id.tv_time_from));
        assertEquals("5:45 PM", text(main, R.id.tv_time_to));
        RecyclerView dayList = screen(main).findViewById(R.id.rv_day);
        AppHost.rowTexts(screen(main), R.id.rv_day, R.id.tv_day);
        // Taps rows 5 and 6; the saved days must then be Monday to Friday only.
        dayList.getChildAt(5).findViewById(R.id.tv_day).performClick();
        dayList.getChildAt(6).findViewById(R.id.tv_day).performClick();
        // Kept to check that the edit screen shows the same day summary.
        String summary = text(main, R.id.tv_sum_day);
        // Empties the started-service list so the next service read is the one the save started,
        // not an earlier one.
        shadowOf(main.getApplication()).clearStartedServices();
        AppAutomationTest.doneTo(main, "9:15 AM - 5:45 PM");
        // 5:45 PM, picked as hour 5 with amPm 1, must be stored as hour 17, minute 45.
        ItemAutomationFocus added = workSchedule(before + 1, 17, 45);
        // getNextStartedService gives null when nothing was started, so this fails unless saving
        // started a service with the TIME_CHANGE extra.
        assertTrue(shadowOf(main.getApplication()).getNextStartedService().hasExtra("TIME_CHANGE"));

        AppAutomationTest.openAutomation(main, "9:15 AM - 5:45 PM");
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.fragmentEditFocusTime && screen(main) != null
                && "9:15 AM".equals(text(main, R.id.tv_time_from)));
        assertEquals("5:45 PM", text(main, R.id.tv_time_to));
        assertEquals(summary, text(main, R.id.tv_sum_day));
        pick(main, R.id.tv_time_to, 6, 0, 1);
        assertEquals("6:00 PM", text(main, R.id.tv_time_to));
        AppAutomationTest.doneTo(main, "9:15 AM - 6:00 PM");
        // Same id and the same count: the edit updated the saved entry instead of adding one.
        assertEquals(added.getId(), workSchedule(before + 1, 18, 0).getId());
    }

    @Test
    public void aScheduleStoredAtOneAmTakesTheNewStart() {
        MainActivity main = FocusDetailTest.start();
        // Seeded through the dao; the list shows it as 1:00 AM - 2:30 AM, the text used to open
        // it.
        dao().insertFocus(new ItemAutomationFocus("Work", true, false, 1, 0, 2, 30, false, false, true, false, true, false, false,
                "", 0.0, 0.0, "", "", "TIME", 7L, -1L, -1L));
        FocusDetailTest.open(main, "Work");
        AppAutomationTest.openAutomation(main, "1:00 AM - 2:30 AM");
        AppHost.settle(() -> AppHost.currentDestination(main) == R.id.fragmentEditFocusTime && screen(main) != null
                && "1:00 AM".equals(text(main, R.id.tv_time_from)));
        // The new start is later than the 2:30 AM end, yet Done still succeeds and lists 3:15 AM -
        // 2:30 AM.
        pick(main, R.id.tv_time_from, 3, 15, 0);
        assertEquals("3:15 AM", text(main, R.id.tv_time_from));
        AppAutomationTest.doneTo(main, "3:15 AM - 2:30 AM");
        // Found by the unchanged end hour 2; get throws if no such entry is left.
        ItemAutomationFocus edited = workTimes().stream().filter(a -> a.getHourEnd() == 2).findFirst().get();
        assertEquals("3:15", edited.getHourStart() + ":" + edited.getMinuteStart());
    }
}
