/*
 * Injection entry point that the base service casts its Hilt component to, in order to fill the
 * concrete listener service.
 */
package app.notification;

import com.zentelin.focus.services.NotificationListenerService;

public interface NotificationServiceInjector {
  void inject(NotificationListenerService service);
}
