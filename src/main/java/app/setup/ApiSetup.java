/*
 * On construction, registers the config and logger modules with the shared Koin application, then
 * sets up two APIs from the provider's item and list factories. Neither API is built until it is
 * first read.
 */
package app.setup;

import kotlin.LazyKt;

import app.config.ConfigHolder;
import app.logging.LoggerSettings;
import app.modules.AppContainer;

import onboarding.host.ModuleProvider;

import kotlin.Lazy;

public final class ApiSetup implements ApiProvider {
    public final Lazy primaryApi;
    public final Lazy secondaryApi;

    public ApiSetup() {
        org.koin.core.KoinApplication container = AppContainer.INSTANCE.getKoinApplication();
        container.modules(ConfigHolder.config);
        container.modules(LoggerSettings.loggerConfig);
        this.primaryApi = LazyKt.lazy(ModuleProvider.itemFactory);
        this.secondaryApi = LazyKt.lazy(ModuleProvider.listFactory);
    }
}
