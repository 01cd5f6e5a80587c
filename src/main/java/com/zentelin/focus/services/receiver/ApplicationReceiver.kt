/*
 * Keeps the shared App.appList in step with package removals and installs. On a removal it builds
 * an ItemApp for the package, appends it to the list and starts NotificationListenerService with
 * the package name under "PACKAGE_REMOVE". On an install it replaces App.appList with a copy that
 * lacks the package's first entry, then posts MessageEvent(2, packageName) on the default
 * EventBus.
 */
package com.zentelin.focus.services.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.focus.contact.MessageEvent
import com.zentelin.focus.App
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.services.NotificationListenerService
import org.greenrobot.eventbus.EventBus

class ApplicationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_PACKAGE_REMOVED) {
            val intentService = Intent(context, NotificationListenerService::class.java)
            // For package broadcasts the data URI has the form package:<name>, so this part is the
            // bare package name. If it is missing, the list is left alone but the service still
            // starts.
            val encodedSchemeSpecificPart = intent.data?.encodedSchemeSpecificPart
            encodedSchemeSpecificPart?.let { packageName ->
                val applicationInfo = try {
                    // The lookup can fail once the package is gone. The exception is turned into
                    // null and the label falls back to "(unknown)".
                    App.getContext().packageManager.getApplicationInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                val label = applicationInfo?.let { App.getContext().packageManager.getApplicationLabel(it).toString() }
                    ?: "(unknown)"
                label.let { appName ->
                    val app = ItemApp(
                        name = appName,
                        packageApp = packageName,
                        isStart = false,
                        nameFocus = ""
                    )
                    // The icon lookup is guarded the same way, so a missing package leaves iconApp
                    // null instead of ending the receiver.
                    val icon = try {
                        context.packageManager.getApplicationIcon(packageName)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                    app.iconApp = icon
                    App.appList.add(app)
                }
            }

            intentService.putExtra(
                "PACKAGE_REMOVE", intent.data?.encodedSchemeSpecificPart
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intentService)
            } else {
                context.startService(intentService)
            }
        }
        if (intent.action == Intent.ACTION_PACKAGE_ADDED) {
            val packageName = intent.data?.encodedSchemeSpecificPart
            // Filters a copy and then swaps the reference, so the old list object itself is not
            // changed here.
            val removeList = packageName?.let { packageName ->
                // Create a new ArrayList with the same content as the original list
                val filteredList = ArrayList(App.appList)

                // Find the index of the package in the list
                var indexToRemove = -1
                // Only the first entry with a matching packageApp is removed. Indices in the
                // original and the copy agree because the copy has not been changed yet. For
                // example, [a, b, b] with b installed becomes [a, b].
                for (i in App.appList.indices) {
                    if (packageName == App.appList[i].packageApp) {
                        indexToRemove = i
                        break // Found the package, break out of the loop
                    }
                }

                // If the package was found in the list, remove it from the filteredList
                if (indexToRemove != -1) {
                    filteredList.removeAt(indexToRemove)
                }

                filteredList
            }

            App.appList = removeList!!
            EventBus.getDefault().post(
                intent.data?.encodedSchemeSpecificPart?.let { MessageEvent(2, it) })
        }
    }
}
