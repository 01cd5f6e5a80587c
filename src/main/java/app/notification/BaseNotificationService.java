/*
 * Hilt base for the notification listener service: it lazily builds one ServiceComponentManager
 * per instance. On the first onCreate, it injects this service through NotificationServiceInjector
 * before the platform's onCreate runs.
 */
package app.notification;

import android.service.notification.NotificationListenerService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseNotificationService extends NotificationListenerService
    implements GeneratedComponentManager<Object> {

  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();
  public boolean created = false;

  /**
   * Double-checked locking: the volatile field is tested without the lock, then again under lock,
   * so concurrent first callers create only one manager.
   */
  @Override public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper @Override public void onCreate() {
    // The created flag makes injection run at most once per instance. The cast requires this
    // object to be the concrete NotificationListenerService subclass, or a ClassCastException is
    // thrown.
    if (!created) {
      created = true;
      ((NotificationServiceInjector) generatedComponent())
          .inject((com.zentelin.focus.services.NotificationListenerService) this);
    }
    super.onCreate();
  }
}
