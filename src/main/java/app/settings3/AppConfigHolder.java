/*
 * Builds one Koin Module at class initialization by applying ClientConfigBlocks.gtiModule to a new
 * Module(false). The result is exposed as config.
 */
package app.settings3;

import api.endpoint.ClientConfigBlocks;

import org.koin.core.module.Module;

public abstract class AppConfigHolder {
    public static final Module config;

    static {
        ClientConfigBlocks gtiModule = ClientConfigBlocks.gtiModule;

        Module configBuilder = new Module(false);

        gtiModule.invoke(configBuilder);
        config = configBuilder;
    }
}
