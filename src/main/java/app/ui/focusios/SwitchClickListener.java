/*
 * Handles a tap on the focus switch by starting or stopping the fragment's current preset. A
 * preset with none of its four start flags set is started by hand unless gaming is blocked: it is
 * marked as current, the switch is drawn on, and its name is stored under FOCUS_HAND and passed to
 * the view models. Otherwise the preset and, when one is shown, every focus in App's focus list
 * lose all start flags, each change goes to the view model, and FOCUS_HAND is emptied. In either
 * case any current and pending automation is moved to its next enabled day and cleared, and
 * NotificationListenerService is then started with CLICK_SWITCH and TIME_CHANGE extras.
 */
package app.ui.focusios;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.util2.TimeUtils;

import com.zentelin.focus.App;
import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.services.NotificationListenerService;
import com.zentelin.focus.ui.main.MainViewModel;
import com.zentelin.focus.ui.main.focusios.FocusIosViewModel;
import com.zentelin.focus.ui.main.focusios.FragmentFocusIos;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final FragmentFocusIos fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentFocusIos fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ItemFocusIos itemFocusIos = fragment.getCurrentPreset();
        // The focus counts as running when any of its start modes is set
        boolean isRunning = itemFocusIos != null && (itemFocusIos.isStartAutoAppOpen()
                || itemFocusIos.isStartAutoLocation() || itemFocusIos.isStartAutoTime()
                || itemFocusIos.isStartCurrent());
        // A null preset counts as not running and comes down this branch. The start steps then
        // skip it because it is null.
        if (!isRunning) {
            ItemFocusIos shownPreset = fragment.getCurrentPreset();
            // Only a preset named exactly "Gaming" triggers checkGamingState, and that call comes
            // before isGamingBlocked is read.
            if (Intrinsics.areEqual(shownPreset == null ? null : shownPreset.getName(), "Gaming")) {
                fragment.checkGamingState();
            }
            // When blocked, nothing is started and no view model is told, but the automation and
            // service steps at the end still run.
            if (!fragment.isGamingBlocked()) {
                ItemFocusIos presetToStart = fragment.getCurrentPreset();
                if (presetToStart != null) {
                    App.Companion companion = App.Companion;
                    // When another focus is already current, its name goes to
                    // updateSwitchHand before this one is marked as started.
                    if (App.Companion.getCurrentFocus() != null) {
                        FocusIosViewModel focusViewModel = fragment.getViewModel();
                        ItemFocusIos currentFocus = App.Companion.getCurrentFocus();
                        Intrinsics.checkNotNull(currentFocus);
                        String currentFocusName = currentFocus.getName();
                        focusViewModel.updateSwitchHand(currentFocusName);
                    }
                    // Exactly one flag, startCurrent, is set, so the preset is marked as started
                    // by hand rather than by app, location or time.
                    presetToStart.setStartAutoAppOpen(false);
                    presetToStart.setStartAutoLocation(false);
                    presetToStart.setStartCurrent(true);
                    presetToStart.setStartAutoTime(false);
                    fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_on);
                    fragment.getBinding().warningView.setVisibility(View.GONE);
                    // apply stores the name asynchronously. The stop branch writes an empty string
                    // to the same key.
                    companion.getPrefs().edit().putString("FOCUS_HAND", presetToStart.getName()).apply();
                }
                // Reads the preset again. Nothing is launched if it or its name is null.
                ItemFocusIos handPreset = fragment.getCurrentPreset();
                if (handPreset != null) {
                    String handName = handPreset.getName();
                    if (handName != null) {
                        MainViewModel vm = fragment.getMainViewModel();
                        vm.updatePresetHand(handName);
                    }
                }
            }
        } else {
            fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_off);
            ItemFocusIos presetToStop = fragment.getCurrentPreset();
            if (presetToStop != null) {
                presetToStop.setStartAutoAppOpen(false);
                presetToStop.setStartAutoLocation(false);
                presetToStop.setStartCurrent(false);
                presetToStop.setStartAutoTime(false);
                // Runs only when a preset is shown. Each focus is cleared in memory, and
                // updateStartItemFocusIos is called with its name and false for the flags.
                int size = App.Companion.getFocusList().size();
                for (int index = 0; index < size; index++) {
                    ItemFocusIos focus = App.Companion.getFocusList().get(index);
                    focus.setStartAutoAppOpen(false);
                    focus.setStartAutoLocation(false);
                    focus.setStartCurrent(false);
                    focus.setStartAutoTime(false);
                    fragment.getViewModel().updateStartItemFocusIos(false, focus.getName(), false, false, false);
                }
            }
            // Runs in the stop branch whether or not a preset was shown.
            fragment.checkGamingState();
            App.Companion.getPrefs().edit().putString("FOCUS_HAND", "").apply();
        }
        App.Companion companion = App.Companion;
        // setAutoStartSet(false) is called for any current automation before it is rescheduled.
        if (App.Companion.getCurrentAutomation() != null) {
            App.Companion.setAutoStartSet(false);
            ItemAutomationFocus timedAutomation = App.Companion.getCurrentAutomation();
            if (timedAutomation != null) {
                // timeRepeat becomes the millisecond wait until the next day whose flag is set,
                // taken from the seven day flags Monday to Sunday, and timeBreak becomes the click
                // time. Both go to updateTimeRepeatItemAutoTime together with the start and end
                // times.
                long millisUntilNextEnabledDay = TimeUtils.INSTANCE.getMillisUntilNextEnabledDay(timedAutomation.getMonDay(), timedAutomation.getTueDay(), timedAutomation.getWedDay(), timedAutomation.getThuDay(), timedAutomation.getFriDay(), timedAutomation.getSatDay(), timedAutomation.getSunDay());
                timedAutomation.setTimeRepeat(millisUntilNextEnabledDay);
                timedAutomation.setTimeBreak(System.currentTimeMillis());
                FocusIosViewModel timeRepeatViewModel = fragment.getViewModel();
                String currentAutomationName = timedAutomation.getNameFocus();
                int currentAutomationHourStart = timedAutomation.getHourStart();
                int currentAutomationMinuteStart = timedAutomation.getMinuteStart();
                int currentAutomationHourEnd = timedAutomation.getHourEnd();
                int currentAutomationMinuteEnd = timedAutomation.getMinuteEnd();
                long currentAutomationTimeRepeat = timedAutomation.getTimeRepeat();
                long currentAutomationTimeBreak = timedAutomation.getTimeBreak();
                timeRepeatViewModel.updateTimeRepeatItemAutoTime(currentAutomationName, currentAutomationHourStart, currentAutomationMinuteStart, currentAutomationHourEnd, currentAutomationMinuteEnd, currentAutomationTimeRepeat, currentAutomationTimeBreak);
            }
            // A later tap then finds no current automation to reschedule unless one is set again.
            App.Companion.setCurrentAutomation(null);
        }
        // The pending automation is rescheduled the same way, but saved with its latitude and
        // longitude instead of start and end times.
        ItemAutomationFocus pendingLocationAutomation = App.Companion.getPendingAutomation();
        if (pendingLocationAutomation != null) {
            long pendingMillisUntilNextDay = TimeUtils.INSTANCE.getMillisUntilNextEnabledDay(pendingLocationAutomation.getMonDay(), pendingLocationAutomation.getTueDay(), pendingLocationAutomation.getWedDay(), pendingLocationAutomation.getThuDay(), pendingLocationAutomation.getFriDay(), pendingLocationAutomation.getSatDay(), pendingLocationAutomation.getSunDay());
            pendingLocationAutomation.setTimeRepeat(pendingMillisUntilNextDay);
            pendingLocationAutomation.setTimeBreak(System.currentTimeMillis());
            FocusIosViewModel locationRepeatViewModel = fragment.getViewModel();
            String pendingAutomationName = pendingLocationAutomation.getNameFocus();
            long pendingAutomationTimeRepeat = pendingLocationAutomation.getTimeRepeat();
            long pendingAutomationTimeBreak = pendingLocationAutomation.getTimeBreak();
            double pendingAutomationLatitude = pendingLocationAutomation.getLatitude();
            double pendingAutomationLongitude = pendingLocationAutomation.getLongitude();
            locationRepeatViewModel.updateTimeRepeatItemAutomationLocation(pendingAutomationName, pendingAutomationTimeRepeat, pendingAutomationTimeBreak, pendingAutomationLatitude, pendingAutomationLongitude);
            App.Companion.setPendingAutomation(null);
        }
        Intent intent = new Intent(companion.getContext(), NotificationListenerService.class);
        intent.putExtra("CLICK_SWITCH", "CLICK_SWITCH");
        intent.putExtra("TIME_CHANGE", "TIME_CHANGE");
        // From API 26 a service started while the app may be in the background must use
        // startForegroundService, and the service must then call startForeground soon after.
        if (Build.VERSION.SDK_INT >= 26) {
            companion.getContext().startForegroundService(intent);
        } else {
            companion.getContext().startService(intent);
        }
    }

    public SwitchClickListener(FragmentFocusIos fragmentFocusIos) {
        this.fragment = fragmentFocusIos;
    }
}
