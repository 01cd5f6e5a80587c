/*
 * Screen for choosing a From and To time and repeat days for a time-based focus automation.
 * initView shows the current time in both labels and sets up the DayAdapter and the wheel pickers.
 * It hands clicks, wheel moves and LiveData changes to classes from app.focustime.picker, each of
 * which receives this fragment and works through its public fields. The hour and minute fields,
 * the labels, focusItem and repeatList are that shared state: onSaveInstanceState writes them and
 * initView restores them over the defaults. applyTimeToPicker turns a 24-hour time into the
 * wheel's 12-hour form, and updateRepeatText writes a summary of repeatList.
 */
package com.zentelin.focus.ui.main.focustime

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.data.model.ItemRepeat
import com.zentelin.focus.ui.main.MainActivity
import app.ui.binding.WheelPickerBinding
import app.ui.binding.TimePickerBindingBase
import app.base.injection.BaseScreenFragment
import app.focus.adapter.DayAdapter
import app.focustime.picker.TimeFromPickListener
import app.focustime.picker.FocusListObserver
import app.focustime.picker.FocusTimeBackClickListener
import app.focustime.picker.FocusTimeChangeObserver
import app.focustime.picker.ItemFocusObserver
import app.focustime.picker.RepeatListObserver
import app.focustime.picker.RepeatSelectionListener
import app.focustime.picker.ResetColorsClickListener
import app.focustime.picker.SaveFocusClickListener
import app.focustime.picker.TimeToPickListener
import app.focustime.picker.TimeFromClickListener
import app.focustime.picker.TimeToClickListener
import app.util2.FocusTextUtils
import app.util2.TimeUtils
import java.util.Calendar

class FragmentFocusTime :
    BaseScreenFragment<WheelPickerBinding, FocusTimeViewModel>() {

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    var focusItem: ItemFocusIos? = null
    private var listItemFocus: List<ItemFocusIos?> = mutableListOf<ItemFocusIos?>()
    var automationFocuses: List<ItemAutomationFocus?>? = null
    var amPmText: String? = null
    var minuteText: String? = null
    var isFromPickerReady: Boolean = false
    var isToPickerReady: Boolean = false
    var repeatAdapter: DayAdapter? = null
    /**
     * When any entry is unselected, updateRepeatText reads indices 0 to 6, so the list is expected
     * to hold seven days in that case.
     */
    var repeatList: MutableList<ItemRepeat> = ArrayList<ItemRepeat>()
    /**
     * All four fields read the current time once, when the fragment is created. fromHour equals toHour
     * and fromMinute equals toMinute at start. fromHour and fromMinute hold the From time (saved as the
     * automation's start), toHour and toMinute the To time.
     */
    var fromHour = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.HOUR_OF_DAY)
    var fromMinute = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.MINUTE)
    var toHour = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.HOUR_OF_DAY)
    var toMinute = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.MINUTE)
    var stringTimeTo = ""
    var stringTimeFrom = ""
    override val layoutId: Int
        get() = R.layout.fragment_focus_time

    override val viewModelClass: Class<FocusTimeViewModel>
        get() = FocusTimeViewModel::class.java

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)
        // Both labels start as the same current time, formatted by TimeUtils.formatTwelveHour; the
        // restore below overwrites them.
        stringTimeTo = TimeUtils.formatTwelveHour(
            requireContext(),
            TimeUtils.getHourOfDay(System.currentTimeMillis()),
            TimeUtils.getMinuteOfHour(System.currentTimeMillis())
        )
        stringTimeFrom = TimeUtils.formatTwelveHour(
            requireContext(),
            TimeUtils.getHourOfDay(System.currentTimeMillis()),
            TimeUtils.getMinuteOfHour(System.currentTimeMillis())
        )
        binding.tvTimeFrom.setText(stringTimeFrom)
        binding.tvTimeTo.setText(stringTimeTo)
        // The adapter gets its listener at construction, before it is attached to rvDay.
        repeatAdapter = DayAdapter(RepeatSelectionListener(this))
        binding.rvDay.setAdapter(repeatAdapter)
        binding.imBack.setOnClickListener(FocusTimeBackClickListener(this))
        binding.tvTimeTo.setOnClickListener(TimeToClickListener(this))
        binding.toPicker.timePicker.setWheelListener(TimeToPickListener(this))
        binding.tvTimeFrom.setOnClickListener(TimeFromClickListener(this))
        binding.fromPicker.timePicker.setWheelListener(TimeFromPickListener(this))
        binding.root.setOnClickListener(ResetColorsClickListener(this))
        binding.tvDone.setOnClickListener(SaveFocusClickListener(this))
        // Observers use the view lifecycle owner, so they stop with the view and are added again
        // on each initView.
        mainViewModel.focusTimeLiveData.observe(getViewLifecycleOwner(), ItemFocusObserver(this))
        mainViewModel.automationFocusList.observe(getViewLifecycleOwner(), FocusListObserver(this))

        viewModel.repeatItemsLiveData.observe(viewLifecycleOwner, RepeatListObserver(this))

        viewModel.automationSaved.observe(viewLifecycleOwner, FocusTimeChangeObserver(this))

        // Runs after the defaults and observers are set, so restored values replace the
        // current-time labels.
        if (savedInstanceState != null) {
            focusItem = Gson().fromJson(
                savedInstanceState.getString("ITEM_FOCUS_TIME"),
                object : TypeToken<ItemFocusIos>() {
                }.getType()
            )
            // The TypeToken keeps List<ItemRepeat>, so Gson rebuilds repeat items rather than
            // generic maps.
            repeatList = Gson().fromJson(
                savedInstanceState.getString("LIST_ITEM_REPEAT"),
                object : TypeToken<List<ItemRepeat>>() {
                }.getType()
            )
            stringTimeFrom = "${savedInstanceState.getString("TIME_FROM")}"
            stringTimeTo = "${savedInstanceState.getString("TIME_TO")}"
            // The picked times behind the labels, so Done saves what the labels show.
            fromHour = savedInstanceState.getInt("HOUR_FROM", fromHour)
            fromMinute = savedInstanceState.getInt("MINUTE_FROM", fromMinute)
            toHour = savedInstanceState.getInt("HOUR_TO", toHour)
            toMinute = savedInstanceState.getInt("MINUTE_TO", toMinute)
            binding.tvTimeFrom.setText(stringTimeFrom)
            binding.tvTimeTo.setText(stringTimeTo)
            // The summary is drawn from the restored list before the adapter receives it.
            updateRepeatText()
            repeatAdapter?.setDays(repeatList)
        }
    }

    /**
     * hour is taken as 0–23. Hours from 12 on get AM/PM index 1 and hours above 12 shift down: 15
     * shows 3 PM, 12 shows 12 PM and 0 shows 12 AM.
     */
    fun applyTimeToPicker(picker: TimePickerBindingBase, hour: Int, minute: Int) {
        if ((hour) >= 12) {
            picker.timePicker.setHour(if (hour > 12) hour - 12 else hour)
            picker.timePicker.setAmPM(1)
            // amPmText is set on every call, for either picker.
            amPmText = requireContext().getString(R.string.Pm)
        } else {
            picker.timePicker.setHour(if (hour == 0) 12 else hour)
            picker.timePicker.setAmPM(0)
            amPmText = requireContext().getString(R.string.Am)
        }
        // The minute needs no conversion and is set after the hour and AM/PM.
        picker.timePicker.setMinute(minute)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ITEM_FOCUS_TIME", Gson().toJson(focusItem))
        outState.putString("LIST_ITEM_REPEAT", Gson().toJson(repeatList))
        outState.putString("TIME_TO", stringTimeTo)
        outState.putString("TIME_FROM", stringTimeFrom)
        // Saved as ints alongside the labels; getInt falls back to the current-time default if a
        // key is missing.
        outState.putInt("HOUR_FROM", fromHour)
        outState.putInt("MINUTE_FROM", fromMinute)
        outState.putInt("HOUR_TO", toHour)
        outState.putInt("MINUTE_TO", toMinute)
    }

    @SuppressLint("SetTextI18n")
    fun updateRepeatText() {
        // Kiểm tra xem có ít nhất một trong các lựa chọn trong repeatList là false không
        val selectedDaysText: String?
        if (repeatList.any { day -> day.isSelect == false } == true) {
            selectedDaysText = getString(R.string.every) + " " + FocusTextUtils.formatRepeatDays(
                repeatList.get(0).isSelect,
                repeatList.get(1).isSelect,
                repeatList.get(2).isSelect,
                repeatList.get(3).isSelect,
                repeatList.get(4).isSelect,
                repeatList.get(5).isSelect,
                repeatList.get(6).isSelect,
                requireContext()  // To access system strings
            )
            binding.tvSumDay.setText(selectedDaysText)
        } else {
            // Nếu tất cả đều là true, in ra "mỗi ngày"
            selectedDaysText = getString(R.string.every_day)
            binding.tvSumDay.setText(selectedDaysText)
        }

        // Kiểm tra nếu tất cả các giá trị đều là false thì đổi thành "không lặp lại"
        val allFalse = repeatList.all { day -> day.isSelect == false }
        // Seven unselected days first get the every prefix from the first pass, then this replaces
        // it.
        if (allFalse) {
            binding.tvSumDay.setText(getString(R.string.no_repeact))
        }
    }

}
