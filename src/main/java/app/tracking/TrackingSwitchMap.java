package app.tracking;

import buildinfo.BuildConfigVariant;

/**
 * Maps BuildConfigVariant to switch case numbers: STAGE gives 1, PRELIVE gives 2, LIVE gives 3, and
 * unknown constants stay 0.
 */
public abstract class TrackingSwitchMap {
    public static final int[] $SwitchMap$app$environment$ServerEnvironment;

    static {
        int[] map = new int[BuildConfigVariant.values().length];
        // Each guard keeps a missing constant from aborting class initialisation.
        try {
            map[BuildConfigVariant.STAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BuildConfigVariant.PRELIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BuildConfigVariant.LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$environment$ServerEnvironment = map;
    }

}
