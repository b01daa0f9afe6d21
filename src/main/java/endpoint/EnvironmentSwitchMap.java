/*
 * Maps each Environment ordinal to a switch case number, 1 to 4 for TEST, DEV, QA and LIVE. Each
 * slot is filled in its own try, so a constant missing at run time leaves its slot 0 instead of
 * failing class setup.
 */
package endpoint;

import kmm.Environment;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$config$Environment;

    static {
        int[] values = new int[Environment.values().length];
        try {
            values[Environment.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[Environment.DEV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[Environment.QA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[Environment.LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$config$Environment = values;
    }
}
