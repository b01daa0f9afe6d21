package app.config;

import api.endpoint.ClientConfigBlocks;
import org.jetbrains.annotations.NotNull;
import settings.ConfigBuilder;

/**
 * Builds the shared configuration once, when the class loads.
 */
public abstract class ConfigHolder {
  @NotNull
  public static final ConfigBuilder config;

  static {
    ClientConfigBlocks cloudModule = ClientConfigBlocks.cloudModule;
    ConfigBuilder builder = new ConfigBuilder(false);
    // The builder is filled before it is published, so readers never see it empty.
    cloudModule.invoke(builder);
    config = builder;
  }
}
