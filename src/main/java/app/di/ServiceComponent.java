/*
 * Declares the service-level component; ServiceComponentImpl implements it to inject the
 * notification listener service.
 */
package app.di;

import app.notification.NotificationServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponent implements NotificationServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
}
