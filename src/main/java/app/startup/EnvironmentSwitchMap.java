/*
 * Lookup table that lets a switch over BuildConfigVariant use fixed labels whatever the enum's
 * declaration order.
 */
package app.startup;

import buildinfo.BuildConfigVariant;

/**
 * Maps BuildConfigVariant ordinals to switch labels 1 to 3; an ordinal not set here stays 0.
 */
public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$app$environment$Environment;

    static {
        int[] ordinals = new int[BuildConfigVariant.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time leaves its
        // slot at 0 without skipping the others.
        try {
            ordinals[BuildConfigVariant.PRELIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BuildConfigVariant.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BuildConfigVariant.STAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$environment$Environment = ordinals;
    }
}
