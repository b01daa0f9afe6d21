/*
 * Registers two configuration modules with the shared Koin application, then holds two lazily
 * created services built from ModuleProvider factories.
 */
package app.config3;

import kotlin.LazyKt;

import app.modules.AppContainer;
import app.settings3.AppConfigHolder;
import app.settings6.ConfigDefaults;

import kotlin.Lazy;

import onboarding.host.ModuleProvider;

import org.koin.core.KoinApplication;

public final class AppServices implements AidaProvider {
        public final Lazy firstService;
        public final Lazy secondService;

        public AppServices() {
            // Modules are registered before the lazies exist, and neither factory runs until its
            // Lazy is first read.
            final KoinApplication registry = AppContainer.INSTANCE.getKoinApplication();
            {
                registry.modules(AppConfigHolder.config);
                registry.modules(ConfigDefaults.config);
                this.firstService = LazyKt.lazy(ModuleProvider.touchModelFactory);
                this.secondService = LazyKt.lazy(ModuleProvider.scrollModelFactory);
            }
        }
    }
