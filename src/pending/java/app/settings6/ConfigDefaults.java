package app.settings6;

import config.ConfigBuilder;

import station.detail.LambdaDispatcher;

/**
 * Shared ConfigBuilder, built with false and passed once through the dispatcher during class
 * initialisation.
 */
public abstract class ConfigDefaults {
    public static final ConfigBuilder config;

    static {
        LambdaDispatcher dispatcher = LambdaDispatcher.koinModuleNetwork;
        ConfigBuilder builder = new ConfigBuilder(false);
        dispatcher.invoke(builder);
        config = builder;
    }
}
