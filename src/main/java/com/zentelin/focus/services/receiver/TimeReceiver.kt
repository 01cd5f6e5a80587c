/*
 * Wakes NotificationListenerService on clock-tick and clock-change broadcasts and tags the start
 * intent with a "TIME_CHANGE" extra.
 */
package com.zentelin.focus.services.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zentelin.focus.App
import com.zentelin.focus.services.NotificationListenerService

class TimeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Matching is by substring, so any action string that contains either constant also
        // passes. A null action fails both checks.
        if (action?.contains(Intent.ACTION_TIME_CHANGED) == true || action?.contains(Intent.ACTION_TIME_TICK) == true) {
            val timeBlockIntent = Intent(
                App.getContext(), NotificationListenerService::class.java
            )
            timeBlockIntent.putExtra("TIME_CHANGE", "TIME_CHANGE")
            // Uses a foreground start from Android O and a plain start below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                App.getContext().startForegroundService(timeBlockIntent)
            } else {
                App.getContext().startService(timeBlockIntent)
            }

        }
    }
}
