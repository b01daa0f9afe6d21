package ui.component;

import bubble.BubblePosition;

// Maps each position to its switch case.
public abstract class BubblePositionMapping {
    /**
     * Indexed by ordinal; 0 means a constant that is not listed, and 1 to 5 are the case labels.
     */
    public static final int[] $SwitchMap$bubble$BubblePosition;

    static {
        int[] ordinals = new int[BubblePosition.values().length];
        try {
            ordinals[BubblePosition.TOP_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BubblePosition.BOTTOM_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BubblePosition.TOP_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BubblePosition.BOTTOM_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BubblePosition.TOP_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$bubble$BubblePosition = ordinals;
    }
}
