package app.config2;

import buildenv.BuildEnvironment;

public abstract class EnvironmentConfig {

    /**
     * Only a build whose LIVE value differs from both STAGE and PRELIVE is treated as production.
     */
    public static final String environment = BuildEnvironment.LIVE != BuildEnvironment.STAGE &&
           BuildEnvironment.LIVE != BuildEnvironment.PRELIVE
               ? "production"
               : "sandbox";
}
