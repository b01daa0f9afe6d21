package app.di;

import app.config.ConfigHolder;
import app.logging.LoggerSettings;
import app.modules.AppContainer;

import kotlin.LazyKt;

import onboarding.host.ModuleProvider;

import kotlin.Lazy;

import registry.ApiKey;

public final class AppModule implements AppService {
    public final Lazy storage;

    /**
     * Both configs are registered before the lazy is built. The timer factory only runs on first
     * access to storage.
     */
    public AppModule() {
        ApiKey registry = AppContainer.instance;
        registry.add(ConfigHolder.config);
        registry.add(LoggerSettings.loggerConfig);
        Lazy lazy = LazyKt.lazy(ModuleProvider.timerFactory);
        this.storage = lazy;
    }
}
