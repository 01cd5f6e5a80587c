/*
 * Runs as a notification listener that is also a foreground service, switching focus presets by
 * time of day and by which app is in front. A handler thread polls the foreground package every
 * 500 ms and hands each change to onForegroundPackageChanged, which launches the app-open
 * automation coroutine. Posted notifications go to a blocking coroutine while a focus is on.
 * onStartCommand dispatches on intent extras; a plain start registers time, network, package and
 * contact watchers and then runs checkTimeChange. checkTimeChange picks the active time
 * automation, writes focus flags through the DAO and App.focusList, and refreshes the ongoing
 * notification when the active focus changes, all on shared App state touched from
 * Dispatchers.Default and the poll thread.
 */
package com.zentelin.focus.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.provider.ContactsContract
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.services.receiver.ApplicationReceiver
import com.zentelin.focus.services.receiver.NetworkReceiver
import com.zentelin.focus.services.receiver.TimeReceiver
import com.zentelin.focus.ui.splash.SplashActivity
import app.di.HourComparator
import app.focus.helper.ContactLoader
import app.focus.helper.FocusAppHelper
import app.focus.helper.FocusSessionManager
import app.focus.helper.FocusStateUpdater
import app.focus.contact.MessageEvent
import app.notification.BaseNotificationService
import app.notification.blockNotificationPostedCoroutine
import app.notification.MessageHandlerThread
import app.notification.NotificationErrorLogger
import app.notification.ForegroundAppErrorLogger
import app.notification.RemoveAppErrorLogger
import app.notification.removeAppCoroutine
import app.notification.turnOnOffFocusAutoAppCoroutine
import app.contacts.ContactObserver
import app.util2.FocusTextUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

/**
 * Bound by the system as a notification listener; onCreate puts it in the foreground at once
 * through showForegroundNotification.
 */
class NotificationListenerService : BaseNotificationService() {
    /**
     * Assigned in onCreate only on API 22+, and read only on the matching branch of usagePollTask,
     * so older devices never read it uninitialized.
     */
    lateinit var usageStatsManager: UsageStatsManager
    /**
     * Must be set before a plain start with READ_CONTACTS granted, where it is handed to the new
     * ContactObserver; as a lateinit, reading it unset throws.
     */
    lateinit var contactRepository: ContactLoader
    lateinit var focusPresetRepository: FocusStateUpdater
    lateinit var timeRepository: FocusSessionManager
    /**
     * Read by onListenerConnected and applyActiveFocus; if it is unset when the listener connects,
     * the throw lands in that method's try and no notification is cancelled.
     */
    lateinit var applicationRepository: FocusAppHelper
    private var networkReceiver: NetworkReceiver? = null
    private var applicationReceiver: ApplicationReceiver? = null
    private var timeReceiver: TimeReceiver? = null
    internal var contactObserver: ContactObserver? = null
    /**
     * Foreground package found by the latest poll; empty until the first detection, and kept
     * unchanged by any poll that finds none.
     */
    var packageNameCurrent = ""
    /**
     * Copy of packageNameCurrent taken at the start of each poll, so onForegroundPackageChanged
     * can tell whether this poll moved it.
     */
    private var packageNamePrevious = ""

    private var handler: Handler? = null
    private var handlerThread: MessageHandlerThread? = null
    private var activityManager: ActivityManager? = null
    /**
     * Snapshot from the pre-22 poll branch, whose first entry is taken as the foreground process.
     */
    private var runningProcesses: List<ActivityManager.RunningAppProcessInfo>? = null
    /**
     * Runs on handlerThread's looper, off the main thread, and reposts itself until onDestroy
     * removes it.
     */
    private val usagePollTask = object : Runnable {
            override fun run() {
                if (packageNameCurrent.length > 0) {
                    packageNamePrevious = packageNameCurrent
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    val time = System.currentTimeMillis()
                    var packageName: String? = null
                    // Replays the last 60 s of usage events in order; the last MOVE_TO_FOREGROUND
                    // not followed by that same package's MOVE_TO_BACKGROUND wins. E.g. A to
                    // foreground, B to foreground, B to background leaves null, and
                    // packageNameCurrent keeps its old value.
                    val events = usageStatsManager.queryEvents(time - 60 * 1000, time)
                    while (events.hasNextEvent()) {
                        val event = UsageEvents.Event()
                        events.getNextEvent(event)
                        when (event.eventType) {
                            UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                                packageName = event.getPackageName()
                            }

                            UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                                if (event.packageName == packageName) {
                                    // The previously detected foreground app is now in background.
                                    // Let's reset the foreground app.
                                    packageName = null
                                }
                            }

                            else -> {}
                        }
                    } // while

                    // Only a non-null result updates the current package and triggers the change
                    // check; a minute with no usable event changes nothing.
                    packageName?.let {
                        packageNameCurrent = packageName!!
                        onForegroundPackageChanged(this@NotificationListenerService)
                    }
                } else {
                    // Pre-22 path: the first running process name is taken as the foreground app,
                    // and the change check runs on every poll.
                    runningProcesses = activityManager?.runningAppProcesses
                    packageNameCurrent = runningProcesses?.get(0)?.processName.toString()
                    onForegroundPackageChanged(this@NotificationListenerService)
                }

                // Schedules the next poll 500 ms after this one finishes; removeCallbacks in
                // onDestroy ends the chain.
                handler?.postDelayed(this, 500)
            }
        }

    override fun onCreate() {
        super.onCreate()
        // Enters the foreground with no content text before any focus state is known;
        // showFocusNotification fills the text in later.
        showForegroundNotification("")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        }

        activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        handlerThread = MessageHandlerThread("MyHandlerThread")
        handlerThread!!.start()
        handler = Handler(handlerThread!!.looper)
        // Zero delay runs the first poll as soon as the new looper picks it up.
        handler!!.postDelayed(usagePollTask, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Receivers and the contact observer are released only if onStartCommand registered them;
        // the poll chain and its thread are stopped last.
        timeReceiver?.let { unregisterReceiver(it) }
        applicationReceiver?.let { unregisterReceiver(it) }
        networkReceiver?.let { unregisterReceiver(it) }
        contactObserver?.let { applicationContext.contentResolver.unregisterContentObserver(contactObserver as ContactObserver) }
        handler?.removeCallbacks(usagePollTask)
        // quitSafely lets messages already due run before the looper stops; later delayed ones are
        // dropped.
        handlerThread?.quitSafely()
    }


    override fun onListenerConnected() {
        super.onListenerConnected()
        // Sweeps notifications already showing when the listener connects, so ones posted while it
        // was unbound are held to the active focus too. Any exception ends the sweep and is
        // dropped silently.
        try {
            // As with a posted notification, the sweep runs only while a focus is on.
            App.updateCurrentFocus()
            if (activeNotifications != null && App.currentFocus != null) {
                val sbns = activeNotifications
                for (sbn in sbns) {

                    // Cancels each notification whose package isAppInFocus rejects for the active
                    // focus.
                    if (!applicationRepository.isAppInFocus(sbn.packageName)) {
                        cancelNotification(sbn.getKey())
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("MissingPermission", "InlinedApi")
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Notifications from this package are ignored, so the service's own foreground
        // notification never goes through the blocking path.
        if (sbn.packageName == this.packageName) {
            return
        }

        // Refreshes App.currentFocus before deciding, since it may have changed since the last
        // post.
        App.updateCurrentFocus()
        val currentState = App.currentFocus
        val preset = currentState?.name

        // A focus with a null or empty name counts as no focus, and the notification goes to the
        // base class's handling.
        if (currentState != null && (preset != null) && preset.isNotEmpty()) {
            // Each post gets its own scope on Dispatchers.Default, so the listener callback
            // returns at once; uncaught failures are passed to NotificationErrorLogger.
            CoroutineScope(
                Dispatchers.Default + NotificationErrorLogger(CoroutineExceptionHandler.Key, this)
            ).launch {
                blockNotificationPostedCoroutine(this@NotificationListenerService, sbn)
            }
        } else {
            super.onNotificationPosted(sbn)
        }
    }


    @SuppressLint("InlinedApi", "ObsoleteSdkInt")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Each extra is handled on its own, so one intent carrying several runs each action; an
        // intent with none of them is a plain start.
        val pkgRemove = intent.getStringExtra("PACKAGE_REMOVE")
        val timeChange = intent.getStringExtra("TIME_CHANGE")
        val clickSw = intent.getStringExtra("CLICK_SWITCH")

        if (pkgRemove != null) {
            // Package removal work runs off the main thread with its own error logger.
            CoroutineScope(
                Dispatchers.Default + RemoveAppErrorLogger(CoroutineExceptionHandler.Key, this)
            ).launch {
                removeAppCoroutine(pkgRemove, this@NotificationListenerService)
            }
        }

        // TIME_CHANGE re-evaluates time automation unless App.hasAutoAppOpen() is true.
        if (timeChange != null && !App.hasAutoAppOpen()) {
            checkTimeChange()
        }

        // CLICK_SWITCH only refreshes the ongoing notification text from the current focus.
        if (clickSw != null) {
            showFocusNotification()
        }

        // Plain start: every watcher is re-registered, each after unregistering its previous
        // instance, so repeated starts don't stack duplicate registrations.
        if (pkgRemove == null && timeChange == null && clickSw == null) {
            timeReceiver?.let { unregisterReceiver(it) }
            timeReceiver = TimeReceiver()
            val tf = IntentFilter()
            // Listens for the per-minute clock tick and for changes to the system time.
            tf.addAction(Intent.ACTION_TIME_TICK)
            tf.addAction(Intent.ACTION_TIME_CHANGED)
            registerReceiver(timeReceiver, tf)

            networkReceiver?.let { unregisterReceiver(it) }
            networkReceiver = NetworkReceiver()
            registerReceiver(
                networkReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )

            applicationReceiver?.let { unregisterReceiver(it) }
            applicationReceiver = ApplicationReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // would match none of them.
            intentFilter.addDataScheme("package")
            registerReceiver(applicationReceiver, intentFilter)


            // Without READ_CONTACTS no new observer is registered, and any earlier one stays
            // registered.
            val permissionCheck =
                ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.READ_CONTACTS)
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                if (contactObserver != null)
                    applicationContext.contentResolver.unregisterContentObserver(contactObserver as ContactObserver)
                contactObserver = ContactObserver()
                contactObserver!!.contactRepository = contactRepository
                val uri = ContactsContract.Contacts.CONTENT_URI
                // notifyForDescendants is true, so changes under any URI beneath
                // Contacts.CONTENT_URI reach the observer.
                applicationContext.contentResolver.registerContentObserver(uri, true, contactObserver as ContactObserver)
            }

            // Skip the time check while app automation is on, a focus has location automation and a focus is currently on
            if (!(App.hasAutoAppOpen() && App.focusList.any { it.isStartAutoLocation } &&
                        App.focusList.any { it.isStartCurrent })) {
                checkTimeChange()
            }
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so an interrupted extra-based command runs again.
        return START_REDELIVER_INTENT
    }

    private fun checkTimeChange() {
        // Each call starts an independent coroutine on Dispatchers.Default; passes share
        // App.currentAutomation and App.automationList without locking.
        CoroutineScope(
            Dispatchers.Default + ExceptionLogger(CoroutineExceptionHandler.Key, this)
        ).launch {
            // Captured before any flag changes so the end of the pass can tell whether the active
            // focus changed.
            val focusBefore = App.currentFocus
            // When App.isAutoStartSet is true the whole pass is skipped, including the
            // notification refresh and the event post.
            if (!App.isAutoStartSet) {
                // Reloads the TIME automations on every pass, replacing App.automationList.
                App.automationList = timeRepository.database.getDao().getStartedByType(true, "TIME")

                App.currentAutomation = null
                if (App.automationList.size > 0) {
                    val autoList: MutableList<ItemAutomationFocus> = ArrayList()
                    if (App.automationList.size > 1) {
                        // Sorted in place with HourComparator, so autoList keeps that order and
                        // its index 0 is the default pick below.
                        Collections.sort(
                            App.automationList,
                            HourComparator()
                        )
                    }
                    // Time current hour minute
                    val currentTimeMilliseconds = System.currentTimeMillis()
                    val calendarCurrent = Calendar.getInstance()
                    calendarCurrent.timeInMillis = currentTimeMilliseconds
                    // HOUR_OF_DAY gives 0–23 and MINUTE 0–59, both in the default time zone.
                    val hourNow = calendarCurrent[Calendar.HOUR_OF_DAY]
                    val currentMinuteTime = System.currentTimeMillis()
                    val calendarMinute = Calendar.getInstance()
                    calendarMinute.timeInMillis = currentMinuteTime
                    val minuteNow = calendarMinute[Calendar.MINUTE]


                    for (timeAutomation in App.automationList) {

                        // Automations for the focus named "Gaming" are never matched by time.
                        if (timeAutomation.nameFocus == "Gaming") {
                            continue
                        }

                        // Time set
                        if (timeAutomation.hourStart < timeAutomation.hourEnd) {
                            if ((hourNow == timeAutomation.hourStart)) {
                                if ((minuteNow >= timeAutomation.minuteStart)) {
                                    autoList.add(timeAutomation)
                                }
                            } else if ((hourNow == timeAutomation.hourEnd)) {
                                if ((minuteNow < timeAutomation.minuteEnd)) {
                                    autoList.add(timeAutomation)
                                }
                            } else if ((hourNow > timeAutomation.hourStart) && (hourNow < timeAutomation.hourEnd)) {
                                autoList.add(timeAutomation)
                            }
                        } else if (timeAutomation.hourStart == timeAutomation.hourEnd) {
                            if ((hourNow == timeAutomation.hourStart)
                                && (minuteNow >= timeAutomation.minuteStart) && (minuteNow < timeAutomation.minuteEnd)
                            ) {
                                autoList.add(timeAutomation)
                            }
                        } else {
                            // Overnight window (start hour after end hour): hours after the start
                            // or before the end always match; inside the band from end hour to
                            // start hour only the two edge hours can match, by their minute tests.
                            // For 22:00–06:30, 22:00, 23:05, 03:00 and 06:29 match, while 06:30
                            // and 12:00 do not.
                            if ((hourNow <= timeAutomation.hourStart) && (hourNow >= timeAutomation.hourEnd)) {
                                if ((hourNow == timeAutomation.hourStart)) {
                                    if ((minuteNow >= timeAutomation.minuteStart)) {
                                        autoList.add(timeAutomation)
                                    }
                                } else if ((hourNow == timeAutomation.hourEnd)) {
                                    if ((minuteNow < timeAutomation.minuteEnd)) {
                                        autoList.add(timeAutomation)
                                    }
                                }
                            } else {
                                autoList.add(timeAutomation)
                            }
                        }
                    }

                    if (autoList.size > 0) {
                        var hourStart = autoList[0].hourStart
                        var startMinute = autoList[0].minuteStart
                        val currentTime = System.currentTimeMillis()
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = currentTime
                        val hourCurrent = calendar[Calendar.HOUR_OF_DAY]
                        val minuteCurrent = calendar[Calendar.MINUTE]
                        // Signed milliseconds until this item's start time, counted today if its
                        // start hour is at or after the current hour, else tomorrow, less the
                        // current seconds. At 23:10:00 a 22:00 start gives about +22h50m and a
                        // 23:00 start gives −10 min, so a window started in an earlier hour scores
                        // above one started this hour.
                        var nextStart =
                            if (hourCurrent <= hourStart) {
                                currentTime + ((hourStart - hourCurrent) * 60 * 60 * 1000 + (startMinute - minuteCurrent) * 60 * 1000)
                            } else {
                                currentTime + ((hourStart * 60 * 60 * 1000 + (24 - hourCurrent) * 60 * 60 * 1000) - minuteCurrent * 60 * 1000) + (startMinute * 60 * 1000)
                            }
                        nextStart -= calendar[Calendar.SECOND] * 1000

                        // Default pick before the comparison loop.
                        App.currentAutomation = autoList[0]

                        // Each pass computes the distance from this item's own start at the
                        // current clock. A larger result moves the choice to this item; an equal
                        // one falls through to the tie-break, where the later lastModify wins.
                        for (timeAutomation in autoList) {
                            hourStart = timeAutomation.hourStart
                            startMinute = timeAutomation.minuteStart
                            val currentTime2 = System.currentTimeMillis()
                            val calendar2 = Calendar.getInstance()
                            calendar2.timeInMillis = currentTime2
                            val hourCurrent2 = calendar2[Calendar.HOUR_OF_DAY]
                            val minuteCurrent2 = calendar2[Calendar.MINUTE]
                            var itemNextStart = if (hourCurrent2 <= hourStart) {
                                currentTime2 + ((hourStart - hourCurrent2) * 60 * 60 * 1000 + (startMinute - minuteCurrent2) * 60 * 1000)
                            } else {
                                currentTime2 + ((hourStart * 60 * 60 * 1000 + (24 - hourCurrent2) * 60 * 60 * 1000) - minuteCurrent2 * 60 * 1000) + (startMinute * 60 * 1000)
                            }

                            itemNextStart -= calendar2[Calendar.SECOND] * 1000
                            if (nextStart < itemNextStart) {
                                App.currentAutomation = timeAutomation
                                nextStart = itemNextStart
                            } else if (nextStart == itemNextStart) {

                                if (timeAutomation.lastModify > App.currentAutomation!!.lastModify) {
                                    App.currentAutomation = timeAutomation
                                }
                            }
                        }
                    }
                } else {
                    App.currentAutomation = null
                }

                // A pending automation modified later than the chosen one drops it for this pass,
                // so focus states are restored below.
                if (App.currentAutomation != null && App.pendingAutomation != null) {
                    if (App.currentAutomation!!.lastModify < App.pendingAutomation!!.lastModify) {
                        App.currentAutomation = null
                    }
                }

                val currentTime = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime
                val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

                if (App.currentAutomation != null) {
                    // A timeRepeat other than −1 with less than timeRepeat ms elapsed since
                    // timeBreak holds the automation back and restores states. E.g. timeRepeat
                    // 600000 with timeBreak 5 min ago gives 300000 < 600000, so it stays held.
                    if (App.currentAutomation!!.timeRepeat != -1L && System.currentTimeMillis() - App.currentAutomation!!.timeBreak < App.currentAutomation!!.timeRepeat) {
                        timeRepository.restoreFocusStates()
                    } else if (!App.currentAutomation!!.monDay && !App.currentAutomation!!.tueDay && !App.currentAutomation!!.wedDay && !App.currentAutomation!!.thuDay && !App.currentAutomation!!.friDay && !App.currentAutomation!!.satDay && !App.currentAutomation!!.sunDay) {
                        applyTimeFocus(this@NotificationListenerService)
                    } else {
                        // Today's Calendar.DAY_OF_WEEK picks the matching day flag; an unselected
                        // day restores states.
                        val isOn = when (dayOfWeek) {
                            Calendar.MONDAY -> App.currentAutomation!!.monDay
                            Calendar.TUESDAY -> App.currentAutomation!!.tueDay
                            Calendar.WEDNESDAY -> App.currentAutomation!!.wedDay
                            Calendar.THURSDAY -> App.currentAutomation!!.thuDay
                            Calendar.FRIDAY -> App.currentAutomation!!.friDay
                            Calendar.SATURDAY -> App.currentAutomation!!.satDay
                            Calendar.SUNDAY -> App.currentAutomation!!.sunDay
                            else -> false
                        }
                        if (isOn) {
                            applyTimeFocus(this@NotificationListenerService)
                        } else {
                            timeRepository.restoreFocusStates()
                        }
                    }
                } else {
                    timeRepository.restoreFocusStates()
                }

                App.updateCurrentFocus()
                val currentFocus = App.currentFocus
                // The notification text is refreshed only when a focus turns on, turns off, or
                // changes name.
                if ((currentFocus != null) && (focusBefore != null)) {
                    if (focusBefore.name != currentFocus.name) {
                        showFocusNotification()
                    }
                } else if ((focusBefore == null) && (currentFocus != null)) {
                    showFocusNotification()
                } else if ((focusBefore != null) && (currentFocus == null)) {
                    showFocusNotification()
                }

                // Posted after every pass that got this far, whether or not anything changed.
                EventBus.getDefault().post(MessageEvent(5))
            }
        }
    }

    /**
     * Starts or refreshes the foreground state; every call reuses id 2001 and channel "channelId",
     * so the one ongoing notification is replaced in place.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun showForegroundNotification(contentText: String) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Channel human readable title"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel that already exists with this id keeps the user's settings for
            // it, so repeated calls don't reset them.
            val notificationChannel = NotificationChannel("channelId", name, importance)
            notificationChannel.setShowBadge(false)
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val mainIntent = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK opens SplashActivity in a fresh task, discarding any existing
        // one.
        mainIntent.flags = mainIntent.flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainIntent.flags = mainIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        var pendingintent: PendingIntent? = null

        // API 23+ gets an immutable PendingIntent; older versions use FLAG_UPDATE_CURRENT, since
        // FLAG_IMMUTABLE exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingintent = PendingIntent.getActivity(
                this,
                0,
                mainIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingintent =
                PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val builder = NotificationCompat.Builder(App.getContext(), "channelId")

        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(this.getString(R.string.app_name))
        // Empty text leaves the notification with only the app-name title.
        if (contentText.isNotEmpty()) {
            builder.setContentText(contentText)
        }
        builder.setAutoCancel(false)
        builder.setContentIntent(pendingintent)
        builder.setOngoing(true)
        builder.setChannelId("channelId")
        this.startForeground(2001, builder.build())
    }

    /**
     * Text is the localized focus name followed by the is_being_turned_on string, or empty when no
     * focus is active.
     */
    fun showFocusNotification() {
        App.updateCurrentFocus()
        val currentFocus = App.currentFocus
        if (currentFocus != null) {
            showForegroundNotification(
                FocusTextUtils.localizeModeName(
                    currentFocus.name,
                    App.getContext()
                ) + " " + App.getContext().getString(R.string.is_being_turned_on)
            )
        } else {
            showForegroundNotification("")
        }
    }

    /**
     * Clears the app-open flag on every focus, in the DAO and in App.focusList. When the
     * FOCUS_HAND preference names a focus, that one is also marked current while the others keep
     * their isStartCurrent; ends by posting MessageEvent(7).
     */
    fun restoreFocusState() {
        Timber.d("tobin: 23")
        // An empty or missing preference takes the branch that only clears the app-open flags.
        if (App.getPrefs().getString("FOCUS_HAND", "").toString().isNotEmpty()) {

            App.focusList.forEach {
                if (App.getPrefs().getString("FOCUS_HAND", "").toString() == it.name) {
                    Timber.d("mira 1")
                    focusPresetRepository.database.getDao()
                        .updateFocusIosAutoFlags(
                            isStartAutoTime = it.isStartAutoTime,
                            name = it.name,
                            isStartCurrent = true,
                            isStartAutoLocation = it.isStartAutoLocation,
                            isStartAutoAppOpen = false
                        )
                    // The in-memory item is updated after the DAO write so App.focusList matches
                    // the database.
                    it.isStartCurrent = true
                } else {
                    Timber.d("mira 2")
                    focusPresetRepository.database.getDao()
                        .updateFocusIosAutoFlags(
                            isStartAutoTime = it.isStartAutoTime,
                            name = it.name,
                            isStartCurrent = it.isStartCurrent,
                            isStartAutoLocation = it.isStartAutoLocation,
                            isStartAutoAppOpen = false
                        )
                }
                it.isStartAutoAppOpen = false
            }
        } else {
            Timber.d("mira 3")
            App.focusList.forEach {
                focusPresetRepository.database.getDao()
                    .updateFocusIosAutoFlags(
                        isStartAutoTime = it.isStartAutoTime,
                        name = it.name,
                        isStartCurrent = it.isStartCurrent,
                        isStartAutoLocation = it.isStartAutoLocation,
                        isStartAutoAppOpen = false
                    )
                it.isStartAutoAppOpen = false
            }
        }

        EventBus.getDefault().post(MessageEvent(7))
    }

    companion object {
        /**
         * Finds the latest automation for the current foreground package via
         * findLatestAutomationFocus with "Work". A started one becomes the only app-open focus,
         * and every other focus goes through resetFocusItem; none, or one not started, falls back
         * to restoreFocusState.
         */
        fun applyActiveFocus(service: NotificationListenerService) {
            val automationFocus: ItemAutomationFocus? =
                service.applicationRepository.findLatestAutomationFocus(
                    service.packageNameCurrent,
                    "Work",
                )

            if (automationFocus != null && automationFocus.isStart) {
                for (focus in App.focusList) {
                    if (focus.name == automationFocus.nameFocus) {
                        // DAO write first, then the same four flags on the in-memory item, so both
                        // agree.
                        service.focusPresetRepository.database.getDao().updateFocusIosAutoFlags(
                            isStartCurrent = false,
                            name = focus.name,
                            isStartAutoTime = false,
                            isStartAutoLocation = false,
                            isStartAutoAppOpen = true
                        )
                        focus.isStartAutoAppOpen = true
                        focus.isStartAutoLocation = false
                        focus.isStartAutoTime = false
                        focus.isStartCurrent = false
                    } else {
                        service.focusPresetRepository.resetFocusItem(focus)
                    }
                }
            } else {
                service.restoreFocusState()
            }
        }

        /**
         * Marks the focus named by App.currentAutomation as time-started with its other start
         * flags cleared, and resets every other focus. With no current automation the loop changes
         * nothing; a focus named "Gaming" is left as it is even when it matches.
         */
        private fun applyTimeFocus(service: NotificationListenerService) {
            for (focus in App.focusList) {
                if (App.currentAutomation != null) {
                    if (App.currentAutomation?.nameFocus == focus.name) {
                        if (focus.name == "Gaming") {
                            continue
                        } else {
                            service.focusPresetRepository.database.getDao().updateFocusIosAutoFlags(
                                isStartAutoTime = true,
                                name = focus.name,
                                isStartCurrent = false,
                                isStartAutoAppOpen = false,
                                isStartAutoLocation = false
                            )
                            focus.isStartAutoTime = true
                            focus.isStartCurrent = false
                            focus.isStartAutoAppOpen = false
                            focus.isStartAutoLocation = false
                        }
                    } else {
                        service.focusPresetRepository.resetFocusItem(focus)
                    }
                }
            }
        }

        /**
         * Acts only when this poll moved the foreground package to a non-empty name, e.g. previous
         * "a" and current "b"; the next poll sees "b" twice and does nothing. App.currentFocus is
         * captured before launch, so the coroutine gets the focus as it was at the change.
         */
        fun onForegroundPackageChanged(service: NotificationListenerService) {
            if (service.packageNamePrevious != service.packageNameCurrent && service.packageNameCurrent.isNotEmpty()) {
                Timber.d("mira : packageNameCurrent service :" + service.packageNameCurrent)
                val currentState = App.currentFocus
                CoroutineScope(
                    Dispatchers.Default + ForegroundAppErrorLogger(CoroutineExceptionHandler.Key, service)
                ).launch {
                    turnOnOffFocusAutoAppCoroutine(service, currentState)
                }
            }
        }
    }
}
