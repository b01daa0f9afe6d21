/*
 * Picks "sandbox" when the LIVE build variant equals STAGE or PRELIVE, otherwise "production",
 * once at class load.
 */
package app.config2;

import buildinfo.BuildConfigVariant;

public abstract class EnvironmentConfig {

    public static final String environment = BuildConfigVariant.LIVE != BuildConfigVariant.STAGE &&
           BuildConfigVariant.LIVE != BuildConfigVariant.PRELIVE
               ? "production"
               : "sandbox";
}
