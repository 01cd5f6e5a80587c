/*
 * Lets the user edit one focus time automation with a start picker, an end picker, seven day
 * toggles, and back and Done controls. Each control is wired to a separate listener class that
 * receives this fragment. The focus item and the automation arrive through LiveData on the shared
 * mainViewModel and are handed to observer classes. onSaveInstanceState writes the edited state as
 * JSON, and initView parses it back and re-posts it before observing, so a recreated screen shows
 * the edits. bindTime and updateRepeatLabel are public helpers for showing a picker time and the
 * day summary.
 */
package com.zentelin.focus.ui.main.focustime.editfocustime

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.binding.TimePickerBindingBase
import app.ui.binding.WheelPickerBinding
import app.focus.adapter.DayAdapter
import app.base.injection.BaseScreenFragment
import app.focustime.editor.BackPressCallback
import app.focustime.editor.CancelClickListener
import app.focustime.editor.EditFocusItemObserver
import app.focustime.editor.EditAutomationObserver
import app.focustime.editor.EditResetColorsClickListener
import app.focustime.editor.EditTimeFromClickListener
import app.focustime.editor.EditTimeToClickListener
import app.focustime.editor.EditTimeFromPickListener
import app.focustime.editor.ItemSelectListener
import app.focustime.editor.EditTimeToPickListener
import app.focustime.editor.SaveClickListener
import app.util2.FocusTextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.data.model.ItemRepeat
import com.zentelin.focus.ui.main.MainActivity
import java.util.Calendar

class FragmentEditFocusTime :
    BaseScreenFragment<WheelPickerBinding, EditFocusTimeViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until an automation is set. onSaveInstanceState works on a JSON copy of it, not on this
     * object.
     */
    var automationFocus: ItemAutomationFocus? = null
    var focusItem: ItemFocusIos? = null
    var toHour = 0
    var lastModifyOld = 0L
    var isFromPickerReady = false
    var isToPickerReady = false
    /**
     * The four picked time parts. On save they become the copy's hourStart, minuteStart, hourEnd
     * and minuteEnd.
     */
    var toMinute: Int = DEFAULT_VALUE
    var fromHour: Int = DEFAULT_VALUE
    var fromMinute: Int = DEFAULT_VALUE
    var amPmText: String = ""
    var minuteText: String = ""
    /**
     * Day toggles read by position, mapped from index 0 as Monday to index 6 as Sunday.
     * updateRepeatLabel reads indexes 0 through 6, so the list needs at least seven entries when
     * it is called.
     */
    var repeatList = mutableListOf<ItemRepeat>()

    var repeatAdapter: DayAdapter? = null

    override val viewModelClass: Class<EditFocusTimeViewModel>
        get() = EditFocusTimeViewModel::class.java
    override val layoutId: Int
        get() = R.layout.fragment_focus_time

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)
        repeatAdapter = DayAdapter(ItemSelectListener(this))
        binding.rvDay.adapter = repeatAdapter
        binding.tvTimeTo.setOnClickListener(EditTimeToClickListener(this))
        binding.tvTimeFrom.setOnClickListener(EditTimeFromClickListener(this))
        binding.root.setOnClickListener(EditResetColorsClickListener(this))
        binding.fromPicker.timePicker.setWheelListener(EditTimeFromPickListener(this))
        binding.toPicker.timePicker.setWheelListener(EditTimeToPickListener(this))
        binding.imBack.setOnClickListener(CancelClickListener(this))
        // The callback is bound to viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed and a new view adds a fresh one.
        val callback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
        binding.tvDone.setOnClickListener(SaveClickListener(this))
        // Runs only when state was saved before. It replaces all three fields with the JSON stored
        // in onSaveInstanceState, before any observer is attached.
        savedInstanceState?.apply {
            focusItem = Gson().fromJson<ItemFocusIos>(
                getString("CeITEM_FOCUS_TIME"),
                object : TypeToken<ItemFocusIos>() {}.type)
            automationFocus =
                Gson().fromJson<ItemAutomationFocus>(
                    getString("CCEDIT_ITEM_TIME"),
                    object : TypeToken<ItemAutomationFocus>() {}.type)
            repeatList =
                Gson().fromJson(
                    getString("CCCeLIST_ITEM_REPEAT"),
                    object : TypeToken<List<ItemRepeat>>() {}.type
                )

            // Posting replaces what mainViewModel held with the restored copies, so the observers
            // attached below receive the edited values. If a key is missing, Gson returns null and
            // null is posted.
            mainViewModel.focusDetail.postValue(focusItem)
            mainViewModel.automationFocus.postValue(automationFocus)
        }
        mainViewModel.focusDetail.observe(viewLifecycleOwner, EditFocusItemObserver(this))
        mainViewModel.automationFocus.observe(viewLifecycleOwner, EditAutomationObserver(this))
    }

    /**
     * Converts a 0–23 hour into the picker's 12-hour form. Hours from 12 on are PM and hours above
     * 12 are shifted, so 15 becomes 3 PM, 12 stays 12 PM, 9 stays 9 AM and 0 becomes 12 AM. The
     * minute is copied unchanged.
     */
    fun bindTime(hour: Int, minute: Int, binding: TimePickerBindingBase) {
        if (hour >= 12) {
            binding.timePicker.hour = if (hour > 12) hour - 12 else hour
            binding.timePicker.amPM = Calendar.PM
        } else {
            binding.timePicker.hour = if (hour == 0) 12 else hour
            binding.timePicker.amPM = Calendar.AM
        }
        binding.timePicker.minute = minute
    }

    /**
     * Saves the three edited values as JSON under the same keys that initView reads back. The
     * automation is saved as a copy carrying the picked times and days, which EditAutomationObserver
     * shows again on restore; its lastModify stays the stored row's key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "CeITEM_FOCUS_TIME",
            Gson().toJson(focusItem)
        )
        // Round-tripping through JSON produces a separate object, so the assignments below leave
        // automationFocus untouched. When automationFocus is null the copy is null, the block is
        // skipped and the JSON "null" is stored.
        val edited = Gson().fromJson(Gson().toJson(automationFocus), ItemAutomationFocus::class.java)
        edited?.apply {
            hourStart = fromHour; minuteStart = fromMinute; hourEnd = toHour; minuteEnd = toMinute
            // Day flags are copied only from a full seven-entry list. Otherwise the copy keeps the
            // automation's own days.
            if (repeatList.size == 7) {
                monDay = repeatList[0].isSelect; tueDay = repeatList[1].isSelect; wedDay = repeatList[2].isSelect
                thuDay = repeatList[3].isSelect; friDay = repeatList[4].isSelect; satDay = repeatList[5].isSelect
                sunDay = repeatList[6].isSelect
            }
        }
        outState.putString(
            "CCEDIT_ITEM_TIME",
            Gson().toJson(edited)
        )
        outState.putString(
            "CCCeLIST_ITEM_REPEAT",
            Gson().toJson(repeatList)
        )
    }

    @SuppressLint("SetTextI18n")
    fun updateRepeatLabel() {
        // Example: with only Monday and Wednesday selected, not every entry is true, so the label
        // is the every string, a space, then the formatted days. With all seven selected, the
        // every_day string is used instead.
        if (!repeatList.all { it.isSelect }) {
            binding.tvSumDay.text =
                getString(R.string.every) + " " + FocusTextUtils.formatRepeatDays(
                    repeatList[0].isSelect, 
                    repeatList[1].isSelect, 
                    repeatList[2].isSelect, 
                    repeatList[3].isSelect, 
                    repeatList[4].isSelect, 
                    repeatList[5].isSelect, 
                    repeatList[6].isSelect, 
                    requireContext()
                )
        } else {
            binding.tvSumDay.text = getString(R.string.every_day)
        }

        // This check runs after the branch above and overrides it. With no day selected, the first
        // branch has already set text, and that text is replaced by no_repeact.
        if (!repeatList[0].isSelect && !repeatList[1].isSelect && !repeatList[2].isSelect && !repeatList[3].isSelect && !repeatList[4].isSelect && !repeatList[5].isSelect && !repeatList[6].isSelect) {
            binding.tvSumDay.text = getString(R.string.no_repeact)
        }
    }
}
