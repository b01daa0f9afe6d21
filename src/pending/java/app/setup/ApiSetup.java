package app.setup;

import announcement.LazyUtils;

import app.config.ConfigHolder;
import app.logging.LoggerSettings;
import app.modules.AppContainer;

import onboarding.host.ModuleProvider;

import qf.n_2;

/**
 * Holds two lazily created services and registers config and logger settings with the shared
 * container when constructed.
 */
public final class ApiSetup implements ApiProvider {
    public final n_2 bannerService;
    public final n_2 alarmsService;

    public ApiSetup() {
        org.koin.core.KoinApplication container = AppContainer.INSTANCE.getKoinApplication();
        container.modules(ConfigHolder.config);
        container.modules(LoggerSettings.loggerConfig);
        // The services are built on first use through their factories, not here, so construction
        // stays cheap.
        this.bannerService = LazyUtils.lazy(ModuleProvider.bannerServiceFactory);
        this.alarmsService = LazyUtils.lazy(ModuleProvider.alarmsServiceFactory);
    }
}
