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

/**
 * Toggles the shown focus. Off starts it by hand, and on clears every focus. Either way it then
 * reschedules stored automations and notifies NotificationListenerService.
 */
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
        // Turning on.
        if (!isRunning) {
            ItemFocusIos itemFocusIos6 = fragment.getCurrentPreset();
            // Exact name match. A null item or null name never matches.
            if (Intrinsics.areEqual(itemFocusIos6 == null ? null : itemFocusIos6.getName(), "Gaming")) {
                fragment.checkGamingState();
            }
            // A locked focus is not started, but the automation and service steps below still run.
            if (!fragment.isPresetGaming()) {
                ItemFocusIos itemFocusIos7 = fragment.getCurrentPreset();
                if (itemFocusIos7 != null) {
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
                    // Only startCurrent is set, so the other three start modes are cleared.
                    itemFocusIos7.setStartAutoAppOpen(false);
                    itemFocusIos7.setStartAutoLocation(false);
                    itemFocusIos7.setStartCurrent(true);
                    itemFocusIos7.setStartAutoTime(false);
                    fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_on);
                    fragment.getBinding().warningView.setVisibility(View.GONE);
                    // Stores the name under FOCUS_HAND, and turning off writes "" to the same key.
                    // apply writes to disk asynchronously.
                    companion.getPrefs().edit().putString("FOCUS_HAND", itemFocusIos7.getName()).apply();
                }
                // Reads the preset again. Nothing is launched if it or its name is null.
                ItemFocusIos itemFocusIos8 = fragment.getCurrentPreset();
                if (itemFocusIos8 != null) {
                    String handName = itemFocusIos8.getName();
                    if (handName != null) {
                        MainViewModel vm = fragment.getMainViewModel();
                        vm.updatePresetHand(handName);
                    }
                }
            }
        } else {
            // Turning off.
            fragment.getBinding().imSwitch.setImageResource(R.drawable.ic_switch_off);
            ItemFocusIos itemFocusIos9 = fragment.getCurrentPreset();
            if (itemFocusIos9 != null) {
                itemFocusIos9.setStartAutoAppOpen(false);
                itemFocusIos9.setStartAutoLocation(false);
                itemFocusIos9.setStartCurrent(false);
                itemFocusIos9.setStartAutoTime(false);
                // Every focus in App.focusList is cleared in memory and in the view model, not
                // only this one. This happens only when focusItem is non-null.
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
            fragment.checkGamingState();
            App.Companion.getPrefs().edit().putString("FOCUS_HAND", "").apply();
        }
        App.Companion companion = App.Companion;
        // A current automation gets its next repeat from its enabled weekdays and its break time
        // set to now. It is then dropped, so later clicks skip this until it is set again.
        if (App.Companion.getCurrentAutomation() != null) {
            App.Companion.setAutoStartSet(false);
            ItemAutomationFocus itemAutomationFocus = App.Companion.getCurrentAutomation();
            if (itemAutomationFocus != null) {
                long millisUntilNextEnabledDay = TimeUtils.INSTANCE.getMillisUntilNextEnabledDay(itemAutomationFocus.getMonDay(), itemAutomationFocus.getTueDay(), itemAutomationFocus.getWedDay(), itemAutomationFocus.getThuDay(), itemAutomationFocus.getFriDay(), itemAutomationFocus.getSatDay(), itemAutomationFocus.getSunDay());
                itemAutomationFocus.setTimeRepeat(millisUntilNextEnabledDay);
                itemAutomationFocus.setTimeBreak(System.currentTimeMillis());
                FocusIosViewModel focusViewModel2 = fragment.getViewModel();
                String currentAutomationName = itemAutomationFocus.getNameFocus();
                int currentAutomationHourStart = itemAutomationFocus.getHourStart();
                int currentAutomationMinuteStart = itemAutomationFocus.getMinuteStart();
                int currentAutomationHourEnd = itemAutomationFocus.getHourEnd();
                int currentAutomationMinuteEnd = itemAutomationFocus.getMinuteEnd();
                // Read back after the setters so the coroutine gets the fresh repeat and break
                // values.
                long currentAutomationTimeRepeat = itemAutomationFocus.getTimeRepeat();
                long currentAutomationTimeBreak = itemAutomationFocus.getTimeBreak();
                focusViewModel2.updateTimeRepeatItemAutoTime(currentAutomationName, currentAutomationHourStart, currentAutomationMinuteStart, currentAutomationHourEnd, currentAutomationMinuteEnd, currentAutomationTimeRepeat, currentAutomationTimeBreak);
            }
            App.Companion.setCurrentAutomation(null);
        }
        // The pending automation is handled the same way, and its latitude and longitude are
        // passed along.
        ItemAutomationFocus itemAutomationFocus2 = App.Companion.getPendingAutomation();
        if (itemAutomationFocus2 != null) {
            long millisUntilNextEnabledDay2 = TimeUtils.INSTANCE.getMillisUntilNextEnabledDay(itemAutomationFocus2.getMonDay(), itemAutomationFocus2.getTueDay(), itemAutomationFocus2.getWedDay(), itemAutomationFocus2.getThuDay(), itemAutomationFocus2.getFriDay(), itemAutomationFocus2.getSatDay(), itemAutomationFocus2.getSunDay());
            itemAutomationFocus2.setTimeRepeat(millisUntilNextEnabledDay2);
            itemAutomationFocus2.setTimeBreak(System.currentTimeMillis());
            FocusIosViewModel focusViewModel3 = fragment.getViewModel();
            String pendingAutomationName = itemAutomationFocus2.getNameFocus();
            long pendingAutomationTimeRepeat = itemAutomationFocus2.getTimeRepeat();
            long pendingAutomationTimeBreak = itemAutomationFocus2.getTimeBreak();
            double pendingAutomationLatitude = itemAutomationFocus2.getLatitude();
            double pendingAutomationLongitude = itemAutomationFocus2.getLongitude();
            focusViewModel3.updateTimeRepeatItemAutomationLocation(pendingAutomationName, pendingAutomationTimeRepeat, pendingAutomationTimeBreak, pendingAutomationLatitude, pendingAutomationLongitude);
            App.Companion.setPendingAutomation(null);
        }
        // Each extra carries its own key as its value.
        Intent intent = new Intent(companion.getContext(), NotificationListenerService.class);
        intent.putExtra("CLICK_SWITCH", "CLICK_SWITCH");
        intent.putExtra("TIME_CHANGE", "TIME_CHANGE");
        // From API 26 a background app must use startForegroundService, and the service then has
        // to call startForeground promptly or the system stops it.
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
