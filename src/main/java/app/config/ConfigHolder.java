/*
 * Builds a single Koin module once, when the class is first loaded, by applying the cloud
 * configuration block to a fresh module. It then publishes the result as the static config for the
 * dependency setup to load.
 */
package app.config;

import api.endpoint.ClientConfigBlocks;
import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public abstract class ConfigHolder {
  @NotNull
  public static final Module config;

  static {
    ClientConfigBlocks cloudModule = ClientConfigBlocks.cloudModule;
    Module builder = new Module(false);
    cloudModule.invoke(builder);
    config = builder;
  }
}
