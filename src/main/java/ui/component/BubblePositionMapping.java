/*
 * Builds, once at class load, an int table indexed by AnchorSide ordinal that gives five of the
 * sides the case numbers 1 to 5 for a switch.
 */
package ui.component;

import tooltip.AnchorSide;

// Maps each position to its switch case.
public abstract class BubblePositionMapping {
    public static final int[] sideCaseIndex;

    static {
        int[] ordinals = new int[AnchorSide.values().length];
        // Each store has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing initialization; sides not listed here also read 0.
        try {
            ordinals[AnchorSide.TOP_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnchorSide.BOTTOM_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnchorSide.TOP_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnchorSide.BOTTOM_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnchorSide.TOP_END.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        sideCaseIndex = ordinals;
    }
}
