package app.navigation;

import modes.FlowMode;

// Maps FlowMode ordinals to the case indices used by switch statements over it.
public abstract class FlowModeOrdinalMap {
    /**
     * Entries for constants absent at runtime stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$modes$FlowMode;

    static {
        int[] map = new int[FlowMode.values().length];
        try {
            // NoSuchFieldError is swallowed so that a missing constant leaves its slot at 0
            // instead of failing class setup.
            map[FlowMode.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FlowMode.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FlowMode.ONBOARDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$FlowMode = map;
    }
}
