/*
 * Builds an AppComponent once, on the first request, from the application object held by the
 * dependencies passed in, using double-checked locking on a volatile field.
 */
package app.viewmodel;

import builder.ComponentBuilder;

import dagger.hilt.internal.GeneratedComponentManager;

import modules.ContextModule;

import app.startup.AppComponent;
import app.startup.GeneratedApplication;

public final class ServiceComponentManager implements GeneratedComponentManager {

    public final com.google.android.gms.common.internal.e_2 dependencies;
    public volatile AppComponent component;
    public final Object lock = new Object();

    public ServiceComponentManager(com.google.android.gms.common.internal.e_2 dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {

                    com.google.android.gms.common.internal.e_2 dependencies = this.dependencies;
                    // getClass() throws NullPointerException when dependencies is null, so that
                    // case fails here before anything is built.
                    dependencies.getClass();
                    ComponentBuilder builder = new ComponentBuilder();
                    // The b_4 field must hold a GeneratedApplication, or this cast throws
                    // ClassCastException.
                    ContextModule contextModule = new ContextModule((GeneratedApplication) dependencies.b_4);
                    builder.contextModule = contextModule;

                    this.component = new AppComponent(contextModule);

                }
            }
        }
        return this.component;
    }
}
