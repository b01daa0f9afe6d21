/*
 * Builds an array indexed by AnchorPosition ordinal that assigns the seven positions the fixed
 * numbers 1 to 7, from TOP_START to NONE. Code can then branch on a stable number whatever order
 * the enum declares.
 */
package ui.component;

import position.AnchorPosition;

public abstract class WhenMappingsTwo {
    public static final int[] $SwitchMap$position$AnchorPosition;

    static {
        int[] iArr = new int[AnchorPosition.values().length];
        // A NoSuchFieldError for a constant missing at run time is ignored. This leaves that slot
        // at 0, which matches none of the assigned numbers.
        try {
            iArr[AnchorPosition.TOP_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.TOP_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.TOP_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.BOTTOM_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.BOTTOM_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.BOTTOM_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AnchorPosition.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$position$AnchorPosition = iArr;
    }
}
