/*
 * Creates the application-wide AppComponent when it is first requested and, in onCreate, fills
 * App's dependency fields with lazy wrappers before the platform onCreate runs.
 * ApplicationComponentManager holds the lambda that builds the component around an
 * ApplicationContextModule for this application. onCreate reads the component back through
 * generatedComponent and casts it to both AppInjector and AppComponent, so that one object must be
 * of both types.
 */
package app.startup;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

import de.zenbetro.info.App;

/**
 * Creates the application component and injects the {@link App} fields once on start.
 */
public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a second onCreate call from replacing fields that may already be in use.
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) generatedComponent();
            App app = (App) this;
            AppComponent appComponent = (AppComponent) injector;
            // DoubleCheck.lazy defers the provider's get() until the field is first read, then
            // returns that same instance on every later read.
            app.activityLifecycleScope = DoubleCheck.lazy(appComponent.provider0);
            // Cast to javax.inject.Provider to match the parameter type DoubleCheck.lazy takes.
            app.workerFactory = DoubleCheck.lazy((javax.inject.Provider) appComponent.switchingProvider48);
            app.kmmConfig = DoubleCheck.lazy(appComponent.provider43);
            app.userAgent = DoubleCheck.lazy(appComponent.provider59);
            app.ticketing = DoubleCheck.lazy(appComponent.provider36);
            app.notificationChannels = DoubleCheck.lazy(appComponent.provider47);
            app.eosNightModeFix = DoubleCheck.lazy(appComponent.provider2);
            app.bookmarkedConnectionsUpdateWork = DoubleCheck.lazy(appComponent.provider45);
            // The fields the process lifecycle observer and the start-up collectors read.
            app.settings = DoubleCheck.lazy(appComponent.provider3);
            app.aidaSubscriptionRepository = DoubleCheck.lazy(appComponent.provider6);
            app.aidaSubscriptionSyncWork = DoubleCheck.lazy(appComponent.provider44);
            app.analytics = DoubleCheck.lazy(appComponent.provider26);
            app.bookmarkedConnectionRepository = DoubleCheck.lazy(appComponent.provider8);
            app.bookmarkedConnectionNotificationAlarmScheduler = DoubleCheck.lazy(appComponent.provider46);
            app.lantaTroRepository = DoubleCheck.lazy(appComponent.provider56);
            app.imageLoader = DoubleCheck.lazy(appComponent.provider25);
        }
        // Runs after the injection block in both branches, so a repeated call still reaches the
        // platform onCreate.
        super.onCreate();
    }
}
