package app.startup;

import app.environment.Environment;

/**
 * Maps Environment ordinals to switch labels 1 to 3; an ordinal not set here stays 0.
 */
public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$app$environment$Environment;

    static {
        int[] ordinals = new int[Environment.values().length];
        try {
            ordinals[Environment.PRELIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Environment.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Environment.STAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$environment$Environment = ordinals;
    }
}
