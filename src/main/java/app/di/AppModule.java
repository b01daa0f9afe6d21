/*
 * When constructed, registers the config and logger Koin modules on the shared KoinApplication
 * from AppContainer. It also keeps a Lazy built from ModuleProvider.timerFactory, whose
 * initializer runs on first access.
 */
package app.di;

import app.config.ConfigHolder;
import app.logging.LoggerSettings;
import app.modules.AppContainer;

import kotlin.LazyKt;

import onboarding.host.ModuleProvider;

import kotlin.Lazy;

import org.koin.core.KoinApplication;

public final class AppModule implements AppService {
    public final Lazy storage;

    public AppModule() {
        KoinApplication registry = AppContainer.INSTANCE.getKoinApplication();
        registry.modules(ConfigHolder.config);
        registry.modules(LoggerSettings.loggerConfig);
        Lazy lazy = LazyKt.lazy(ModuleProvider.timerFactory);
        this.storage = lazy;
    }
}
