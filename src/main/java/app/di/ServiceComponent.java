package app.di;

import app.notification.NotificationServiceInjector;

/**
 * Service component whose only injection target is the notification listener service.
 */
public abstract class ServiceComponent implements NotificationServiceInjector, f.a.b.a {
}
