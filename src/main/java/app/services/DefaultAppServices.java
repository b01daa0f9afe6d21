/*
 * Adds the logger and config modules to the shared Koin application when constructed, then exposes
 * two lazily built clients. Reading fallbackClient forces primaryClient to initialize, because its
 * value is wrapped in a LantaTroRepositoryImpl. That value must be a LineRepository, or the cast
 * fails.
 */
package app.services;

import app.disturbance.LantaTroRepositoryImpl;
import app.flow.LineRepository;
import app.logging.LoggerSettings;
import app.settings3.AppConfigHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import onboarding.host.ModuleProvider;

import org.koin.core.KoinApplication;

public final class DefaultAppServices implements app.services.AppServices {
    public final Lazy primaryClient;
    public final Lazy fallbackClient;

    public DefaultAppServices() {
        KoinApplication apiKey = app.modules.AppContainer.INSTANCE.getKoinApplication();
        // Modules are registered in the constructor, before either lazy value is first read.
        apiKey.modules(LoggerSettings.loggerConfig);
        apiKey.modules(AppConfigHolder.config);
        this.primaryClient = LazyKt.lazy(ModuleProvider.configFactory);
        // The disturbance-alarm repository over the line repository that primaryClient holds.
        this.fallbackClient = LazyKt.lazy(() -> new LantaTroRepositoryImpl((LineRepository) this.primaryClient.getValue()));
    }
}
