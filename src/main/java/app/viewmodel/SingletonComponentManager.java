/*
 * Lazily provides a component for a service, after checking that the service's application is a
 * generated component manager.
 */
package app.viewmodel;

import android.app.Application;
import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

import app.startup.AppComponent;
import app.startup.NoOpBindings;

import dagger.hilt.EntryPoints;

public final class SingletonComponentManager implements GeneratedComponentManager {

    public final Service service;
    public NoOpBindings component;

    public SingletonComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call and reused afterwards; the entry-point lookup runs only on that
        // first call.
        if (this.component == null) {
            Application application = this.service.getApplication();
            if (application instanceof GeneratedComponentManager) {
                AppComponent appComponent = ((AppComponent) (DashboardPlaceholders) EntryPoints.get(application, DashboardPlaceholders.class)).self;
                this.component = new NoOpBindings();
            } else {
                // A plain application fails at once, with its class named in the message.
                throw new IllegalStateException(String.format("Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", application.getClass()));
            }
        }
        return this.component;
    }
}
