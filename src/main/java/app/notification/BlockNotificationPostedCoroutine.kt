/*
 * Cancels the posted notification by its key unless the application repository reports that the
 * notification's package is in focus.
 */
package app.notification

import android.service.notification.StatusBarNotification
import com.zentelin.focus.services.NotificationListenerService

suspend fun blockNotificationPostedCoroutine(service: NotificationListenerService, sbn: StatusBarNotification) {
    val apps = service.applicationRepository
    val boolInFocus = apps.isAppInFocus(sbn.packageName)
    if (!boolInFocus) {
        service.cancelNotification(sbn.key)
    }
}
