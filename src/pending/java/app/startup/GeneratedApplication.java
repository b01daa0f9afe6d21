package app.startup;

import android.app.Application;

import app.component.GeneratedComponentProvider;
import app.di.CachingProvider;
import app.viewmodel.ApplicationComponentManager;

import de.zenbetro.info.App;

/**
 * Creates the application component and injects the {@link App} fields once on start.
 */
public abstract class GeneratedApplication extends Application implements GeneratedComponentProvider {
    /**
     * The component manager is created with this Application, so the component is tied to the
     * process-wide Application instance.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new com.google.android.gms.common.internal.e_2(this, 18));
    /**
     * Guards against injecting twice if onCreate runs more than once on this instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate() so that App's fields are already set when any
        // subclass or lifecycle code runs during the Application's creation.
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) generatedComponent();
            App app = (App) this;
            AppComponent appComponent = (AppComponent) injector;
            // Each field receives a lazy wrapper, not an instance. The real object is built only
            // on the first get(), which keeps startup from constructing every dependency up front.
            app.activityLifecycleScope = CachingProvider.lazy(appComponent.provider0);
            app.workerFactory = CachingProvider.lazy(appComponent.switchingProvider48);
            app.kmmConfig = CachingProvider.lazy(appComponent.provider60);
            app.userAgent = CachingProvider.lazy(appComponent.provider59);
            app.ticketing = CachingProvider.lazy(appComponent.provider36);
            app.notificationChannels = CachingProvider.lazy(appComponent.provider47);
            app.eosNightModeFix = CachingProvider.lazy(appComponent.provider2);
        }
        super.onCreate();
    }
}
