/*
 * Builds one Koin Module in the static initializer by running LambdaDispatcher's configuration
 * function on a fresh, empty Module.
 */
package app.logging;

import org.koin.core.module.Module;

import station.detail.LambdaDispatcher;

public abstract class LoggerSettings {
   public static final Module loggerConfig;

   static {
      LambdaDispatcher configure = LambdaDispatcher.Companion.getKoinModuleStorage();
      Module builder = new Module(false);
      configure.invoke(builder);
      loggerConfig = builder;
   }
}
