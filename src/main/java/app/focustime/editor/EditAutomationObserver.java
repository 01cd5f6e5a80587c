/*
 * Observer for MainViewModel's automationFocus on the time-focus edit screen. When a non-null
 * automation arrives, it is stored on the fragment, and the from and to labels are filled through
 * TimeUtils.formatTwelveHour. The seven-day repeat list is rebuilt using the focus item's frame
 * colour, and the start and end fields are copied. Finally automationFocus is set back to null,
 * which calls this observer again, and the null check turns that call into nothing. The colour
 * comes from EditFocusItemObserver, so the focus item has to be stored before an automation
 * arrives, or the days get the text "null".
 */
package app.focustime.editor;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zentelin.focus.R;
import com.zentelin.focus.data.model.ItemAutomationFocus;
import com.zentelin.focus.data.model.ItemFocusIos;
import com.zentelin.focus.data.model.ItemRepeat;
import com.zentelin.focus.ui.main.focustime.editfocustime.FragmentEditFocusTime;

import app.focus.adapter.DayAdapter;
import app.util2.TimeUtils;

import java.util.List;

/**
 * Loads an existing automation into the edit screen: the time labels, the seven repeat days and
 * the time fields the pickers read.
 */
public final class EditAutomationObserver implements Observer {
    public final FragmentEditFocusTime fragment;

    public EditAutomationObserver(FragmentEditFocusTime fragmentEditFocusTime) {
        this.fragment = fragmentEditFocusTime;
    }

    @Override
    public final void onChanged(final Object obj) {
        final FragmentEditFocusTime fragment = this.fragment;
        // The cast accepts only an ItemAutomationFocus or null; any other value in the LiveData
        // throws ClassCastException.
        ItemAutomationFocus it = (ItemAutomationFocus) obj;
        if (it != null) {
            fragment.setAutomationFocus(it);
            TextView textView = fragment.getBinding().tvTimeFrom;
            Context context = fragment.requireContext();
            // The stored hour and minute are passed as they are, for example (23, 30) for the
            // seeded Sleep start.
            textView.setText(TimeUtils.INSTANCE.formatTwelveHour(context, it.getHourStart(), it.getMinuteStart()));
            TextView textView2 = fragment.getBinding().tvTimeTo;
            Context context2 = fragment.requireContext();
            textView2.setText(TimeUtils.INSTANCE.formatTwelveHour(context2, it.getHourEnd(), it.getMinuteEnd()));
            ItemFocusIos itemFocusIos = fragment.getFocusItem();
            // With no focus item, String.valueOf gives the text "null" as the colour, not a null
            // reference.
            String color = String.valueOf(itemFocusIos == null ? null : itemFocusIos.getColorFrame());
            boolean flMon = it.getMonDay();
            boolean flTu = it.getTueDay();
            boolean flWe = it.getWedDay();
            boolean flTh = it.getThuDay();
            boolean flFr = it.getFriDay();
            boolean flSat = it.getSatDay();
            boolean flSun = it.getSunDay();
            // Rebuilt in Monday-to-Sunday order, the same order of the seven get(i) reads used
            // when an automation is saved.
            fragment.getRepeatList().clear();
            List<ItemRepeat> list = fragment.getRepeatList();
            // Each label comes from a string resource, and all seven entries share the same colour
            // string.
            String string = fragment.getString(R.string.month);
            list.add(new ItemRepeat(string, color, flMon));
            List<ItemRepeat> list2 = fragment.getRepeatList();
            String string2 = fragment.getString(R.string.tu);
            list2.add(new ItemRepeat(string2, color, flTu));
            List<ItemRepeat> list3 = fragment.getRepeatList();
            String string3 = fragment.getString(R.string.we);
            list3.add(new ItemRepeat(string3, color, flWe));
            List<ItemRepeat> list4 = fragment.getRepeatList();
            String string4 = fragment.getString(R.string.th);
            list4.add(new ItemRepeat(string4, color, flTh));
            List<ItemRepeat> list5 = fragment.getRepeatList();
            String string5 = fragment.getString(R.string.fr);
            list5.add(new ItemRepeat(string5, color, flFr));
            List<ItemRepeat> list6 = fragment.getRepeatList();
            String string6 = fragment.getString(R.string.sa);
            list6.add(new ItemRepeat(string6, color, flSat));
            List<ItemRepeat> list7 = fragment.getRepeatList();
            String string7 = fragment.getString(R.string.su);
            list7.add(new ItemRepeat(string7, color, flSun));
            // This runs after all seven entries exist, so the label is built from the full week
            // and not from a partly built list.
            fragment.updateRepeatLabel();
            DayAdapter repeatAdapter = fragment.getRepeatAdapter();
            // The adapter may be absent; the list and label are still updated.
            if (repeatAdapter != null) {
                repeatAdapter.setDays(fragment.getRepeatList());
            }
            // Example: the seeded Sleep schedule gives fromHour 23, fromMinute 30, toHour 6 and
            // toMinute 30, so the end can fall earlier in the day than the start.
            fragment.setToHour(it.getHourEnd());
            fragment.setFromHour(it.getHourStart());
            fragment.setToMinute(it.getMinuteEnd());
            fragment.setFromMinute(it.getMinuteStart());
            // lastModifyOld is set from the automation's last-modified value.
            fragment.setLastModifyOld(it.getLastModify());
            // Clears the shared automation once it has been applied, so a later visit does not
            // first show this one. setValue clears at once and leaves an automation still being
            // posted (by the detail screen) to arrive after it.
            fragment.getMainViewModel().getAutomationFocus().setValue(null);
        }
    }
}
