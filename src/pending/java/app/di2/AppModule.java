package app.di2;

import app.config.ConfigHolder;
import app.modules.AppContainer;
import kotlin.Lazy;
import onboarding.host.ModuleProvider;
import announcement.k_2;

public final class AppModule implements AppComponent {

    public final Lazy lazyModule;

    public AppModule() {
        // The container is initialized before the lazy module is created, so anything the module
        // builds later sees the configured container.
        AppContainer.INSTANCE.getKoinApplication().modules(ConfigHolder.config);
        lazyModule = k_2.u(ModuleProvider.effectFactory);
    }
}
