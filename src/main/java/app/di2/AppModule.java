/*
 * On construction, registers ConfigHolder.config with the shared Koin application. It then defers
 * calling ModuleProvider.effectFactory until lazyModule's value is first requested.
 */
package app.di2;

import app.config.ConfigHolder;
import app.modules.AppContainer;
import kotlin.Lazy;
import onboarding.host.ModuleProvider;
import kotlin.LazyKt;

public final class AppModule implements AppComponent {

    public final Lazy lazyModule;

    public AppModule() {
        AppContainer.INSTANCE.getKoinApplication().modules(ConfigHolder.config);
        lazyModule = LazyKt.lazy(ModuleProvider.effectFactory);
    }
}
