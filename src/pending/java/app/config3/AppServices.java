package app.config3;

import announcement.LazyFactory;

import app.modules.AppContainer;
import app.settings3.AppConfigHolder;
import app.settings6.ConfigDefaults;

import base.LazyValue;

import onboarding.host.ModuleProvider;

import org.koin.core.KoinApplication;

public final class AppServices implements AppServiceSource {
        public final LazyValue firstService;
        public final LazyValue secondService;

        /**
         * Both configurations are registered before the lazy services are created, so nothing in
         * those services can see a registry without them.
         */
        public AppServices() {
            final KoinApplication registry = AppContainer.INSTANCE.getKoinApplication();
            {
                registry.modules(AppConfigHolder.config);
                registry.modules(ConfigDefaults.config);
                // Nothing is built here; each model factory runs on first access.
                this.firstService = LazyFactory.lazy(ModuleProvider.touchModelFactory);
                this.secondService = LazyFactory.lazy(ModuleProvider.scrollModelFactory);
            }
        }
    }
