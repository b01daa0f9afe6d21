package app.settings3;

import api.endpoint.ClientConfigBlocks;

import configuration.ConfigBuilder;

public abstract class AppConfigHolder {
    public static final ConfigBuilder config;

    static {
        // The static config is built once, when the class is first used, by applying the module to
        // a new builder.
        ClientConfigBlocks gtiModule = ClientConfigBlocks.gtiModule;

        ConfigBuilder configBuilder = new ConfigBuilder(false);

        gtiModule.invoke(configBuilder);
        config = configBuilder;
    }
}
