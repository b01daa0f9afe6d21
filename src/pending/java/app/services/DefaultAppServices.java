package app.services;

import app.flow.transform.PermitAcquirer;
import app.logging.LoggerSettings;
import app.settings3.AppConfigHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import onboarding.host.ModuleProvider;

import registry.ApiKey;

public final class DefaultAppServices implements app.services.AppServices {
    public final Lazy primaryClient;
    public final Lazy fallbackClient;

    /**
     * Configs are registered on the shared key before either client is created; both clients are
     * lazy and built on first use.
     */
    public DefaultAppServices() {
        ApiKey apiKey = app.modules.AppContainer.apiKey;
        apiKey.register(LoggerSettings.loggerConfig);
        apiKey.register(AppConfigHolder.config);
        this.primaryClient = LazyKt.lazy(ModuleProvider.configFactory);
        this.fallbackClient = LazyKt.lazy(new PermitAcquirer(this, 24));
    }
}
