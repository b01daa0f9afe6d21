package app.logging;

import logconfig.ConfigBuilder;

import station.detail.LambdaDispatcher;

public abstract class LoggerSettings {
   public static final ConfigBuilder loggerConfig;

   static {
      LambdaDispatcher configure = LambdaDispatcher.koinModuleStorage;
      // The configuration lambda fills the builder once during class initialisation, and the
      // result is shared afterwards.
      ConfigBuilder builder = new ConfigBuilder(false);
      configure.invoke(builder);
      loggerConfig = builder;
   }
}
