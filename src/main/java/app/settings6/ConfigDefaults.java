package app.settings6;

import org.koin.core.module.Module;

import station.detail.LambdaDispatcher;

/**
 * Shared Koin module, built with false and passed once through the dispatcher during class
 * initialisation.
 */
public abstract class ConfigDefaults {
    public static final Module config;

    static {
        LambdaDispatcher dispatcher = LambdaDispatcher.Companion.getKoinModuleNetwork();
        Module builder = new Module(false);
        dispatcher.invoke(builder);
        config = builder;
    }
}
