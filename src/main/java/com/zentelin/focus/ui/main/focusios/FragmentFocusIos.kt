/*
 * Shows and edits one focus preset, with its allowed apps, allowed people and automations of type
 * APP, TIME or LOCATION, backed by shared live data in mainViewModel and writes through
 * FocusIosViewModel. initView wires the adapters and listener objects, restores the lists from the
 * saved Bundle as Gson JSON, and reposts them into mainViewModel so that the observers refill the
 * screen. onDestroyView posts null to the same live data. EventBus events received between
 * onAttach and onDetach edit the lists in place. For the Gaming preset, the gaming checks look for
 * both a started APP automation whose package is a game and a started TIME automation, and turn
 * the preset off when either is missing.
 */
package com.zentelin.focus.ui.main.focusios

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainActivity
import app.base.injection.BaseScreenFragment
import app.ui.binding.FocusIosBinding
import app.focus.adapter.AllowedPeopleAdapter
import app.focus.adapter.AppAdapter
import app.focus.adapter.FocusScheduleAdapter
import app.focus.contact.MessageEvent
import app.ui.focusios.AddAutomationClickListener
import app.ui.focusios.AllowedPeopleDeduplicator
import app.ui.focusios.AllowedPeopleLayoutRunnable
import app.ui.focusios.AppListObserver
import app.ui.focusios.FocusIosAppsRunnable
import app.ui.focusios.AutomationListObserver
import app.ui.focusios.BackButtonClickListener
import app.ui.focusios.FocusIosBackPressedCallback
import app.ui.focusios.AllowAppClickListener
import app.ui.focusios.EmojiButtonClickListener
import app.ui.focusios.FocusIosDetailClickListener
import app.ui.focusios.FocusIosItemObserver
import app.ui.focusios.FocusIosServiceObserver
import app.ui.focusios.FocusIosItemActionListener
import app.ui.focusios.ContactsPermissionClickListener
import app.ui.focusios.StoragePermissionResultCallback
import app.ui.focusios.LocationPermissionResultCallback
import app.ui.focusios.SwitchClickListener
import app.ui.focusios.SwitchVisualGamingCheckUpdater
import app.util2.TimeUtils
import app.util.AppLogger
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentFocusIos : BaseScreenFragment<FocusIosBinding, FocusIosViewModel>() {
    /**
     * Null until it is restored from the saved state or assigned elsewhere; reads go through ?. so
     * a null preset skips the preset-specific work.
     */
    var currentPreset: ItemFocusIos? = null

    var allowedApps: MutableList<ItemApp> = ArrayList()
    var allowedPeople: MutableList<ItemAllowedPeople> = ArrayList()
    var appAdapter: AppAdapter? = null
    var peopleAdapter: AllowedPeopleAdapter? = null

    /**
     * The companion helpers use position as a direct index into this list; onEvent type 1 replaces
     * it with a filtered copy and hands that copy to scheduleAdapter.
     */
    var automations: MutableList<ItemAutomationFocus> = ArrayList()
    var scheduleAdapter: FocusScheduleAdapter? = null

    /**
     * True when the last gaming check found no started game APP automation together with a started
     * TIME automation; it survives recreation under IS_PRESET_GAMING_WORK.
     */
    var isGamingBlocked = false

    /**
     * registerForActivityResult must run before the fragment is created, so both launchers are
     * field initializers: contacts (allowed people) and location (editing a location automation).
     */
    val permissionLauncher: ActivityResultLauncher<String> = this.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        StoragePermissionResultCallback(this)
    )
    val locationPermissionLauncher: ActivityResultLauncher<String> = this.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LocationPermissionResultCallback(this)
    )

    /**
     * These helpers take the fragment as an argument and reach its lists and view models through
     * it.
     */
    companion object {
        // Switches the automation at the given position of the schedule list on or off
        @JvmStatic
        fun onAutomationCheckedChange(fragment: FragmentFocusIos, isChecked: Boolean, position: Int) {
            // The two -1L arguments are the same values written to timeBreak and timeRepeat below.
            val typeEvent = fragment.automations[position].typeEvent
            // Unlike the TIME branch, this branch only writes through the view model and leaves
            // the local item unchanged.
            if (typeEvent == "APP") {
                val nameFocus = fragment.automations[position].nameFocus
                val packageName = fragment.automations[position].packageName
                val currentTime = System.currentTimeMillis()
                fragment.viewModel.updateStartAppAutomation(
                    isChecked, nameFocus, packageName, currentTime, -1L, -1L
                )
            } else if (typeEvent == "TIME") {
                val currentTime = System.currentTimeMillis()
                val nameFocus = fragment.automations[position].nameFocus
                // lastModify is read before it is overwritten four lines below, so the view model
                // receives the previous stamp rather than currentTime.
                val lastModify = fragment.automations[position].lastModify
                fragment.viewModel.updateStartTimeAutomation(
                    isChecked, nameFocus, currentTime, -1L, -1L, lastModify
                )
                // Runs with the item before timeBreak and timeRepeat are reset, so
                // handleTimeAutomation sees the item's existing day flags and hours.
                fragment.handleTimeAutomation(fragment.automations[position])
                // These local writes mirror the values just sent, which keeps the in-memory row in
                // step with the stored one.
                fragment.automations[position].lastModify = currentTime
                fragment.automations[position].timeBreak = -1L
                fragment.automations[position].timeRepeat = -1L
            } else if (typeEvent == "LOCATION") {
                val currentTime = System.currentTimeMillis()
                val item = fragment.automations[position]
                fragment.viewModel.updateStartLocationAutomation(isChecked, item.nameFocus, item.nameLocation, currentTime, -1L, -1L)
                // The row's delete finds it by lastModify.
                item.lastModify = currentTime
            }
        }

        // Tells the notification listener service that the focus switch has changed
        @JvmStatic
        fun restartNotificationService(fragment: FragmentFocusIos) {
            // For the Gaming preset the re-check runs first, so the switch may already be off when
            // the service is told.
            if (fragment.currentPreset?.name == "Gaming") {
                fragment.updateGamingState()
            }
            App.currentAutomation = null
            val intent = Intent(App.getContext(), NotificationListenerService::class.java)
            // Both extras use their key as their value and act only as flags for the service.
            intent.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
            intent.putExtra("TIME_CHANGE", "TIME_CHANGE")
            // From API 26 a background start needs startForegroundService, and the service then
            // has to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                App.getContext().startForegroundService(intent)
            } else {
                App.getContext().startService(intent)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Written on every view creation, not only the first.
        App.getPrefs().edit().putBoolean("FIRST_SHOW_PERMISSION", true).apply()
        (this.activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)
        // The adapters are attached before the observers below are registered, so the first
        // delivered values have somewhere to go.
        scheduleAdapter = FocusScheduleAdapter(FocusIosItemActionListener(this))
        binding.rcTimeAuto.adapter = scheduleAdapter
        peopleAdapter = AllowedPeopleAdapter()
        binding.peopleContainer.adapter =peopleAdapter
        appAdapter = AppAdapter()
        binding.rvApps.adapter = appAdapter
        binding.imBack.setOnClickListener(BackButtonClickListener(this))
        // Tied to viewLifecycleOwner so that the dispatcher drops the callback when this view is
        // destroyed.
        val onBackPressedCallback = FocusIosBackPressedCallback(this)
        this.requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            onBackPressedCallback
        )
        binding.viewName.setOnClickListener(EmojiButtonClickListener(this))
        binding.viewAllowedPeople.setOnClickListener(ContactsPermissionClickListener(this))
        binding.imSwitch.setOnClickListener(SwitchClickListener(this))
        binding.llView.setOnClickListener(AddAutomationClickListener(this))
        binding.tvDelete.setOnClickListener(FocusIosDetailClickListener(this))
        binding.viewAllowedApp.setOnClickListener(AllowAppClickListener(this))
        // The keys and JSON shapes here match onSaveInstanceState. allowedApps, automations and
        // currentPreset are replaced with new objects, while allowedPeople keeps its list object
        // and is cleared and refilled.
        if (savedInstanceState != null) {
            isGamingBlocked = savedInstanceState.getBoolean("IS_PRESET_GAMING_WORK")
            val jsonApp = savedInstanceState.getString("ALLOW_APP_LIST")
            allowedApps = Gson().fromJson(
                jsonApp, object : TypeToken<List<ItemApp>>() { }.type
            )
            allowedPeople.clear()
            allowedPeople.addAll(
                Gson().fromJson(
                    savedInstanceState.getString("ALLOW_PEOPLE_LIST"),
                    object : TypeToken<List<ItemAllowedPeople>>() {
                    }.type
                )
            )
            automations = Gson().fromJson(
                savedInstanceState.getString("LIST_AUTOMATION"),
                object : TypeToken<List<ItemAutomationFocus>>() { }.type
            )
            currentPreset = Gson().fromJson(
                savedInstanceState.getString("ITEM_CURRENT_PRESET"),
                object : TypeToken<ItemFocusIos>() { }.type
            )
            // The posted values reach the observers registered just below once the view lifecycle
            // is active, which rebuilds the screen from the restored state.
            mainViewModel.focusItem.postValue(currentPreset)
            mainViewModel.allowedAppList.postValue(allowedApps)
            mainViewModel.allowedPeopleList.postValue(allowedPeople)
            mainViewModel.automationFocusList.postValue(automations)
        }
        mainViewModel.focusItem.observe(
            viewLifecycleOwner,
            FocusIosItemObserver(this)
        )
        mainViewModel.allowedAppList.observe(
            viewLifecycleOwner,
            AppListObserver(this)
        )
        mainViewModel.allowedPeopleList.observe(
            viewLifecycleOwner,
            AllowedPeopleDeduplicator(this)
        )
        mainViewModel.automationFocusList.observe(
            viewLifecycleOwner,
            AutomationListObserver(this)
        )
        // Observes results from this screen's own FocusIosViewModel rather than the shared
        // mainViewModel.
        viewModel.resultState.observe(
            viewLifecycleOwner,
            FocusIosServiceObserver(this)
        )
    }

    /**
     * Registration in onAttach is paired with unregister in onDetach; EventBus rejects registering
     * the same subscriber twice, so the two must stay balanced.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    /**
     * Clearing the shared live data stops a later view from receiving this preset's lists. The
     * guard skips this when mainViewModel was never set up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isMainViewModelInitialized()) {
            mainViewModel.focusItem.postValue(null)
            mainViewModel.allowedAppList.postValue(null)
            mainViewModel.allowedPeopleList.postValue(null)
            mainViewModel.automationFocusList.postValue(null)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread delivery lets the handler touch the binding and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        val eventType = event.type
        // Type 1 carries a package name in value. Both lists are copied and only the first match
        // is removed from each copy, so apps [a, b, a] with value a become [b, a].
        if (eventType == 1) {
            val packageName = event.value
            val previousApps = allowedApps
            allowedApps = ArrayList()
            allowedApps.addAll(previousApps)
            for (allowedApp in previousApps) {
                if (packageName == allowedApp.packageApp) {
                    allowedApps.remove(allowedApp)
                    break
                }
            }
            // Posting to rvApps defers the adapter update to the view's message queue.
            binding.rvApps.post(FocusIosAppsRunnable(this, allowedApps))
            val previousAutomations = automations
            automations = ArrayList()
            automations.addAll(previousAutomations)
            for (automationItem in previousAutomations) {
                if (packageName == automationItem.packageName) {
                    automations.remove(automationItem)
                    break
                }
            }
            scheduleAdapter?.setItems(automations, currentPreset?.colorFrame.toString())
            // Removing an APP automation can break the Gaming rule, so the preset is re-checked.
            if (currentPreset?.name == "Gaming") {
                updateGamingState()
            }
            App.currentAutomation = null
        } else if (eventType == 3) {
            val len = allowedPeople.size
            for (idx in 0 until len) {
                if (allowedPeople[idx].contactId == event.value) {
                    allowedPeople[idx].name = event.name
                    allowedPeople[idx].phone = event.phone
                    allowedPeople[idx].image = event.image
                    break
                }
            }
            refreshPeople()
        } else if (eventType == 4) {
            val len = allowedPeople.size
            for (idx in 0 until len) {
                if (allowedPeople[idx].contactId == event.value) {
                    allowedPeople.removeAt(idx)
                    break
                }
            }
            refreshPeople()
        } else if (eventType == 5 || eventType == 6) {
            syncCurrentPreset()
        } else if (eventType == 7) {
            syncCurrentPreset()
        }
    }

    /**
     * Each list is stored as a Gson JSON string under the keys that initView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ITEM_CURRENT_PRESET", Gson().toJson(currentPreset))
        outState.putString("LIST_AUTOMATION", Gson().toJson(automations))
        outState.putString("ALLOW_PEOPLE_LIST", Gson().toJson(allowedPeople))
        outState.putString("ALLOW_APP_LIST", Gson().toJson(allowedApps))
        outState.putBoolean("IS_PRESET_GAMING_WORK", isGamingBlocked)
    }

    /**
     * Only shows or hides the hint, and leaves isGamingBlocked and the switch untouched.
     */
    fun showGamingHint() {
        if (currentPreset?.name == "Gaming") {
            AppLogger.log("jdoe : 1")
            binding.warningView.text = this.getString(R.string.you_need_to_choose_the_game_Application)
            binding.warningView.visibility = View.VISIBLE
        } else {
            binding.warningView.visibility = View.GONE
        }
    }

    /**
     * Runs the same game and time test as updateGamingState, but only for the Gaming preset, and
     * it sets just the flag and the warning without turning anything off.
     */
    fun checkGamingState() {
        if (currentPreset?.name == "Gaming") {
            var isGameApp = false
            var hasStartedTimeAutomation = false
            for (automationItem in automations) {
                if (automationItem.typeEvent == "APP") {
                    if (automationItem.isStart) {
                        val packageManager = requireContext().packageManager
                        try {
                            // From API 26 the manifest category marks a game; older releases use
                            // FLAG_IS_GAME instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val applicationInfo = packageManager.getApplicationInfo(automationItem.packageName, 0)
                                if (applicationInfo.category == ApplicationInfo.CATEGORY_GAME) {
                                    isGameApp = true
                                }
                            } else {
                                val app = packageManager.getApplicationInfo(automationItem.packageName, 0)
                                if ((app.flags and ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME) {
                                    isGameApp = true
                                }
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            // an app that is not installed does not count as a game
                        }
                    }
                } else if (automationItem.typeEvent == "TIME") {
                    if (automationItem.isStart) {
                        hasStartedTimeAutomation = true
                    }
                }
            }
            // Both conditions are needed: a started game APP automation with no started TIME
            // automation still ends in the blocked branch.
            if (isGameApp && hasStartedTimeAutomation) {
                isGamingBlocked = false
                binding.warningView.visibility = View.GONE
            } else {
                AppLogger.log("jdoe visibility 1")
                isGamingBlocked = true
                binding.warningView.text = this.getString(R.string.you_need_to_choose_the_game_Application)
                binding.warningView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike checkGamingState, this does not check the preset name, so callers only call it for
     * the Gaming preset. When blocked, it also switches the preset off in the view model, the
     * prefs and mainViewModel.
     */
    fun updateGamingState() {
        var isGameApp = false
        var hasStartedTimeAutomation = false
        for (automationItem in automations) {
            if (automationItem.typeEvent == "APP") {
                if (automationItem.isStart) {
                    val packageManager = requireContext().packageManager
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val applicationInfo = packageManager.getApplicationInfo(automationItem.packageName, 0)
                            if (applicationInfo.category == ApplicationInfo.CATEGORY_GAME) {
                                isGameApp = true
                            }
                        } else {
                            val app = packageManager.getApplicationInfo(automationItem.packageName, 0)
                            if ((app.flags and ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME) {
                                isGameApp = true
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // an app that is not installed does not count as a game
                    }
                }
            } else if (automationItem.typeEvent == "TIME") {
                if (automationItem.isStart) {
                    hasStartedTimeAutomation = true
                }
            }
        }
        if (isGameApp && hasStartedTimeAutomation) {
            isGamingBlocked = false
            binding.warningView.visibility = View.GONE
        } else {
            AppLogger.log("jdoe visibility 2")
            isGamingBlocked = true
            binding.warningView.text = this.getString(R.string.you_need_to_choose_the_game_Application)
            binding.warningView.visibility = View.VISIBLE
        }
        if (isGamingBlocked) {
            binding.imSwitch.setImageResource(R.drawable.ic_switch_off)
            currentPreset?.let { shownPreset ->
                if (shownPreset.isStartCurrent) {
                    // An empty FOCUS_HAND stands for no manually started focus, which matches how
                    // handleAutomationStart reads it, so this clears the manual focus only when
                    // this preset was the running one.
                    App.getPrefs().edit().putString("FOCUS_HAND", "").apply()
                    App.currentFocus = null
                }
                shownPreset.isStartAutoAppOpen = false
                shownPreset.isStartAutoLocation = false
                shownPreset.isStartCurrent = false
                shownPreset.isStartAutoTime = false
                // The argument order is isStartAutoTime, name, isStartCurrent,
                // isStartAutoLocation, isStartAutoAppOpen, the same order used in
                // handleAutomationStart.
                viewModel.updateStartItemFocusIos(
                    shownPreset.isStartAutoTime, shownPreset.name,
                    shownPreset.isStartCurrent, shownPreset.isStartAutoLocation, shownPreset.isStartAutoAppOpen
                )
            }
            val shownPreset = currentPreset
            if (shownPreset != null) {
                val name = shownPreset.name
                if (name != null) {
                    // A preset without a name is not passed to turnOffSwitch.
                    mainViewModel.turnOffSwitch(name)
                }
            }
        }
    }

    /**
     * The relayout runs as a posted runnable on peopleContainer, after the current list changes.
     */
    fun refreshPeople() {
        binding.peopleContainer.post(AllowedPeopleLayoutRunnable(this))
    }

    /**
     * No day selected counts as every day. Otherwise the start runs only when today's flag is set,
     * so with only friDay set it runs on a Friday and does nothing on a Monday.
     */
    fun handleTimeAutomation(itemAutomationFocus: ItemAutomationFocus) {
        if (
            !itemAutomationFocus.monDay &&
            !itemAutomationFocus.tueDay &&
            !itemAutomationFocus.wedDay &&
            !itemAutomationFocus.thuDay &&
            !itemAutomationFocus.friDay &&
            !itemAutomationFocus.satDay &&
            !itemAutomationFocus.sunDay
        ) {
            handleAutomationStart(itemAutomationFocus)
        } else {
            var isActiveDay = itemAutomationFocus.monDay
            val isActiveTuesday = itemAutomationFocus.tueDay
            val isActiveWedDay = itemAutomationFocus.wedDay
            val isActiveThu = itemAutomationFocus.thuDay
            val isActiveFri = itemAutomationFocus.friDay
            val isActiveSatDay = itemAutomationFocus.satDay
            val isActiveSunDay = itemAutomationFocus.sunDay

            val instance = Calendar.getInstance()
            instance.timeInMillis = System.currentTimeMillis()
            // The Monday branch keeps monDay, which was already loaded into isActiveDay.
            when (instance.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> isActiveDay = isActiveDay
                Calendar.TUESDAY -> isActiveDay = isActiveTuesday
                Calendar.WEDNESDAY -> isActiveDay = isActiveWedDay
                Calendar.THURSDAY -> isActiveDay = isActiveThu
                Calendar.FRIDAY -> isActiveDay = isActiveFri
                Calendar.SATURDAY -> isActiveDay = isActiveSatDay
                Calendar.SUNDAY -> isActiveDay = isActiveSunDay
                else -> isActiveDay = false
            }
            if (isActiveDay) {
                handleAutomationStart(itemAutomationFocus)
            }
        }
    }

    /**
     * Works out the current window of this item, finds the most recently modified automation from
     * App.automationList whose window holds now, and writes isStartAutoTime false for the shown
     * preset. If now is inside this item's window and that newest automation belongs to another
     * preset, it also clears the time flag in App.focusList and redraws the switch.
     */
    fun handleAutomationStart(itemAutomationFocus: ItemAutomationFocus) {
        val nowMillis = System.currentTimeMillis()
        // todayStart is today's start time. windowStart is the start of the window that holds now:
        // yesterday's while a window that ends on the next day still runs after midnight.
        val windowStart = TimeUtils.getTimeInMillisToday(
            itemAutomationFocus.hourStart,
            itemAutomationFocus.minuteStart
        ).let {
            // For start 22:00, end 06:00 and now 01:00, today's 22:00 is still ahead and the
            // item's window holds now, so windowStart becomes yesterday's 22:00.
            if (nowMillis < it && isInTimeWindow(itemAutomationFocus, nowMillis)) it - DateUtils.DAY_IN_MILLIS else it
        }
        val hourEnd = itemAutomationFocus.hourEnd
        val minuteEnd = itemAutomationFocus.minuteEnd
        val todayStart = TimeUtils.getTimeInMillisToday(
            itemAutomationFocus.hourStart,
            itemAutomationFocus.minuteStart
        )
        val clockNow = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = clockNow
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val minuteOfDay = calendar.get(Calendar.MINUTE)
        val secondOfDay = calendar.get(Calendar.SECOND)
        val millisOfDay = calendar.get(Calendar.MILLISECOND)

        // An end time before the start time means the range ends on the next day
        val windowEnd = if (todayStart > TimeUtils.getTimeInMillisToday(hourEnd, minuteEnd)) {
            clockNow + (minuteEnd * 60 * 1000 +
                    (hourEnd * 60 * 60 * 1000 + (24 - hourOfDay) * 60 * 60 * 1000) -
                    minuteOfDay * 60 * 1000 -
                    secondOfDay * 1000 -
                    millisOfDay)
        } else
            TimeUtils.getTimeInMillisToday(hourEnd, minuteEnd)

        val focusAutomationList: MutableList<ItemAutomationFocus> = mutableListOf()
        // The filter uses nowMillis and tests each item against its own window through
        // isInTimeWindow.
        for (automationItem in App.automationList) {
            if (isInTimeWindow(automationItem, nowMillis)) {
            } else {
                continue
            }
            focusAutomationList.add(automationItem)
        }
        var newestAutomation: ItemAutomationFocus? = null
        if (focusAutomationList.isNotEmpty()) {
            // Picks the entry with the largest lastModify. On a tie the earlier entry wins,
            // because the comparison is strict. An empty list leaves newestAutomation null.
            var lastUpdate = focusAutomationList[0].lastModify
            newestAutomation = focusAutomationList[0]
            for (automationItem in focusAutomationList) {
                if (lastUpdate < automationItem.lastModify) {
                    lastUpdate = automationItem.lastModify
                    newestAutomation = automationItem
                }
            }
        }
        var isNewestForThisPreset = false
        // Matched by name, so an automation stored for another preset with the same name would
        // also count.
        if (newestAutomation != null && newestAutomation.nameFocus == currentPreset?.name) {
            isNewestForThisPreset = true
        }
        // The first argument is false, so the stored isStartAutoTime is cleared for the shown
        // preset whether or not the branch below runs.
        currentPreset?.let { shownPreset ->
            viewModel.updateStartItemFocusIos(
                false, shownPreset.name,
                shownPreset.isStartCurrent, shownPreset.isStartAutoLocation, shownPreset.isStartAutoAppOpen
            )
        }
        // windowStart <= now < windowEnd confirms this item's window is current; when the newest
        // active automation belongs to this preset, the switch image is left as it is.
        if (windowStart <= nowMillis && nowMillis < windowEnd && !isNewestForThisPreset) {
            currentPreset?.isStartAutoTime = false
            for (listedFocus in App.focusList) {
                if (listedFocus.name == currentPreset?.name) {
                    // The switch shows on only when FOCUS_HAND names this focus, meaning it was
                    // started by hand; the time automation no longer keeps it on.
                    val focusHand = App.getPrefs().getString("FOCUS_HAND", "")
                    if (focusHand.toString().isNotEmpty()) {
                        if (App.getPrefs().getString("FOCUS_HAND", "").toString() == listedFocus.name) {
                            binding.imSwitch.setImageResource(R.drawable.ic_switch_on)
                        } else binding.imSwitch.setImageResource(R.drawable.ic_switch_off)
                    } else binding.imSwitch.setImageResource(R.drawable.ic_switch_off)

                    listedFocus.isStartAutoTime = false
                    break
                }
            }
        }
    }

    /**
     * Whether time falls in the item's start..end window of today. An end before the start ends
     * on the next day, so after midnight that window began yesterday.
     */
    fun isInTimeWindow(item: ItemAutomationFocus, time: Long): Boolean {
        val start = TimeUtils.getTimeInMillisToday(item.hourStart, item.minuteStart)
        val end = TimeUtils.getTimeInMillisToday(item.hourEnd, item.minuteEnd)
        // For 22:00 to 06:00, 23:00 and 05:00 are inside and 12:00 is outside. When start equals
        // end, neither branch can hold, so the window is empty.
        return if (start > end) time >= start || time < end else start <= time && time < end
    }

    /**
     * Replaces currentPreset with the App.focusList entry of the same name. There is no break, so
     * with duplicate names the last match wins and one switch update is posted per match.
     */
    fun syncCurrentPreset() {
        for (listedFocus in App.focusList) {
            if (listedFocus.name == currentPreset?.name) {
                currentPreset = listedFocus
                binding.imSwitch.post(SwitchVisualGamingCheckUpdater(this))
            }
        }
    }

    override val layoutId: Int get() = R.layout.fragment_focus_ios

    override val viewModelClass: Class<FocusIosViewModel> get() = FocusIosViewModel::class.java
}
