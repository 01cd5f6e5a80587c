/*
 * Checks whether a Gaming focus scheduled by time is active now, and whether the current package
 * has a started Gaming app automation. When both are true, the matching focus item is enabled
 * through enableAppOpenOnly, subject to a repeat cooldown and the selected weekdays, and every
 * other focus item is reset. Otherwise control passes to applyActiveFocus. The schedule check
 * works on HOUR_OF_DAY and MINUTE values taken from the device clock.
 */
package app.notification

import android.content.Intent
import android.os.Build
import com.zentelin.focus.App
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.services.NotificationListenerService
import java.util.Calendar
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.getInstance

/**
 * When the service's own package is the current one, the saved focus state is restored. Otherwise
 * Gaming is enabled or the other focuses are disabled, depending on Gaming's time schedule.
 * Afterwards the service is restarted if the active focus differs from focusBefore.
 */
suspend fun turnOnOffFocusAutoAppCoroutine(service: NotificationListenerService, focusBefore: ItemFocusIos?) {
    // When packageNameCurrent equals this service's own package name, no schedule is evaluated at
    // all.
    if (service.packageNameCurrent == service.packageName) {
        service.restoreFocusState()
    } else {
        // Stays non-null only if a Gaming TIME automation is selected for today and its window
        // holds the current time. Its timeRepeat, timeBreak and day flags are used further down.
        var currentFocusForApp: ItemAutomationFocus? = null
        val listAll = service.timeRepository.database.getDao().getStartedByType(true, "TIME")
        // The first Gaming automation scheduled for today decides, by its time window
        for (item in listAll) {
            // A Gaming entry whose day is not selected is set to null and the scan goes on, so a
            // later Gaming entry can still match. A selected day ends the scan at the break below,
            // whether or not the window matched.
            if (item.nameFocus == "Gaming") {
                currentFocusForApp = item
                var isTodaySelected = item.monDay
                var tueDay = item.tueDay
                var wedDay = item.wedDay
                var thursday = item.thuDay
                var friDay = item.friDay
                var satDay = item.satDay
                var sunDay = item.sunDay
                val mCalendar = getInstance()
                val timeNow = System.currentTimeMillis()
                mCalendar.timeInMillis = timeNow
                // isTodaySelected takes today's flag; on Monday it keeps Monday's own value.
                when (mCalendar[DAY_OF_WEEK]) {
                    Calendar.MONDAY -> isTodaySelected = isTodaySelected
                    Calendar.TUESDAY -> isTodaySelected = tueDay
                    Calendar.WEDNESDAY -> isTodaySelected = wedDay
                    Calendar.THURSDAY -> isTodaySelected = thursday
                    Calendar.FRIDAY -> isTodaySelected = friDay
                    Calendar.SATURDAY -> isTodaySelected = satDay
                    Calendar.SUNDAY -> isTodaySelected = sunDay
                }
                if (isTodaySelected) {
                    val mCalendarTimeNowHours = getInstance()
                    val timeNowHour = System.currentTimeMillis()
                    mCalendarTimeNowHours.timeInMillis = timeNowHour
                    // HOUR_OF_DAY is on a 0 to 23 scale, so all windows below are compared in
                    // 24-hour time in the default time zone.
                    val hourNow = mCalendarTimeNowHours[Calendar.HOUR_OF_DAY]
                    val mCalendarTimeNowMin = getInstance()
                    val timeNowMin = System.currentTimeMillis()
                    mCalendarTimeNowMin.timeInMillis = timeNowMin
                    val minutesNow = mCalendarTimeNowMin[Calendar.MINUTE]
                    // Window within one day. With 9:30 to 17:15, the automation is cleared at
                    // 9:10, kept at 12:00, cleared at 17:15 because minuteEnd has been reached,
                    // and cleared at 18:00.
                    if (item.hourStart < item.hourEnd) {
                        if (hourNow == item.hourStart) {
                            if (minutesNow < item.minuteStart) {
                                currentFocusForApp = null
                            }
                        } else if (hourNow == item.hourEnd) {
                            if (minutesNow >= item.minuteEnd) {
                                currentFocusForApp = null
                            }
                        } else if (hourNow <= item.hourStart || hourNow >= item.hourEnd) {
                            currentFocusForApp = null
                        }
                    } else if (item.hourStart == item.hourEnd) {
                        if (item.minuteStart < item.minuteEnd) {
                            if (hourNow != item.hourStart || minutesNow > item.minuteEnd || minutesNow < item.minuteStart) {
                                currentFocusForApp = null
                            }
                        } else {
                            currentFocusForApp = null
                        }
                    } else if (hourNow <= item.hourStart && hourNow >= item.hourEnd) {
                        if (hourNow == item.hourStart) {
                            if (minutesNow < item.minuteStart) {
                                currentFocusForApp = null
                            }
                        } else if (hourNow != item.hourEnd || minutesNow > item.minuteEnd) {
                            currentFocusForApp = null
                        }
                    }
                    break
                } else {
                    currentFocusForApp = null
                }
            }
        }
        // No active Gaming schedule was found.
        if (currentFocusForApp == null) {
            NotificationListenerService.applyActiveFocus(service)
        } else {
            // A missing or not-started app automation for the current package also falls back to
            // applyActiveFocus.
            val item = service.applicationRepository.findLatestAutomationFocus(service.packageNameCurrent, "Gaming")
            if (item == null || !item.isStart) {
                NotificationListenerService.applyActiveFocus(service)
            } else {
                val focusItems = App.Companion.focusList
                for (focusItem in focusItems) {
                    // Each pass either handles the item named by the app automation or resets the
                    // item.
                    if (focusItem.name == item.nameFocus) {
                        // Cooldown check. When timeRepeat is not -1, nothing is enabled until
                        // timeRepeat milliseconds have passed since timeBreak. For example,
                        // timeRepeat 600000 with timeBreak 300000 ms ago gives 300000 < 600000, so
                        // the item is skipped.
                        if (!(currentFocusForApp.timeRepeat != -1L
                                && System.currentTimeMillis() - currentFocusForApp.timeBreak < currentFocusForApp.timeRepeat)
                        ) {
                            val autoRepo = service.applicationRepository
                            // When at least one weekday flag is set, the item is enabled only if
                            // today's flag is set; when no flag is set, it is enabled
                            // unconditionally.
                            if (currentFocusForApp.monDay ||
                                currentFocusForApp.tueDay ||
                                currentFocusForApp.wedDay ||
                                currentFocusForApp.thuDay ||
                                currentFocusForApp.friDay ||
                                currentFocusForApp.satDay ||
                                currentFocusForApp.sunDay
                            ) {
                                var isTodaySelected = currentFocusForApp.monDay
                                var tueDay = currentFocusForApp.tueDay
                                var wedDay = currentFocusForApp.wedDay
                                var thursday = currentFocusForApp.thuDay
                                var friDay = currentFocusForApp.friDay
                                var satDay = currentFocusForApp.satDay
                                var sunDay = currentFocusForApp.sunDay
                                val mCalendar = getInstance()
                                val timeNow = System.currentTimeMillis()
                                mCalendar.timeInMillis = timeNow
                                when (mCalendar[DAY_OF_WEEK]) {
                                    Calendar.MONDAY -> isTodaySelected = isTodaySelected
                                    Calendar.TUESDAY -> isTodaySelected = tueDay
                                    Calendar.WEDNESDAY -> isTodaySelected = wedDay
                                    Calendar.THURSDAY -> isTodaySelected = thursday
                                    Calendar.FRIDAY -> isTodaySelected = friDay
                                    Calendar.SATURDAY -> isTodaySelected = satDay
                                    Calendar.SUNDAY -> isTodaySelected = sunDay
                                }
                                if (isTodaySelected) {
                                    autoRepo.enableAppOpenOnly(focusItem)
                                }
                            } else {
                                autoRepo.enableAppOpenOnly(focusItem)
                            }
                        }
                    } else {
                        service.focusPresetRepository.resetFocusItem(focusItem)
                    }
                }
            }
        }
    }
    // Recomputed after every branch, including restoreFocusState, so the comparison below sees the
    // resulting focus.
    App.Companion.updateCurrentFocus()
    // The service is restarted only when the active focus changed relative to focusBefore: switched, turned
    // on, or turned off.
    if (App.Companion.currentFocus != null && focusBefore != null && focusBefore.name != App.Companion.currentFocus?.name) {
        val intentService = Intent(App.getContext(), NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        // From API 26 (O) the service is started with startForegroundService; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getContext().startForegroundService(intentService)
        } else {
            App.getContext().startService(intentService)
        }
    } else if (focusBefore == null && App.Companion.currentFocus != null) {
        val intentService = Intent(App.getContext(), NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getContext().startForegroundService(intentService)
        } else {
            App.getContext().startService(intentService)
        }
    } else if (focusBefore != null && App.Companion.currentFocus == null) {
        val intentService = Intent(App.getContext(), NotificationListenerService::class.java)
        intentService.putExtra("CLICK_SWITCH", "CLICK_SWITCH")
        intentService.putExtra("TIME_CHANGE", "TIME_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.getContext().startForegroundService(intentService)
        } else {
            App.getContext().startService(intentService)
        }
    }
}
