/*
 * Fills a table at class load that maps each ReleaseStage ordinal to case number 1, 2 or 3; an
 * ordinal left unassigned stays 0.
 */
package app.di3;

import app.compose.util.ReleaseStage;

public abstract class ReleaseStageSwitchMap {

    // Case index for each release stage ordinal, used by switch statements
    public static final int[] $SwitchMap$w5$ReleaseStage;

    static {
        int[] ordinals = new int[ReleaseStage.values().length];
        // Each constant is assigned in its own try. If ReleaseStage at runtime lacks that
        // constant, the NoSuchFieldError is swallowed, its slot stays 0 and the other cases still
        // map.
        try {
            ordinals[ReleaseStage.PRELIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReleaseStage.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReleaseStage.STAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$w5$ReleaseStage = ordinals;
    }
}
