/*
 * Builds an array indexed by HeaderState ordinal that gives HEADER_COLLAPSED the number 1 and
 * HEADER_EXPANDED the number 2. A constant missing at run time leaves its slot 0.
 */
package ui.component;

public abstract class HeaderStateMappings {
    public static final int[] $SwitchMap$wc$HeaderState;

    static {
        int[] iArr = new int[HeaderState.values().length];
        try {
            iArr[HeaderState.HEADER_COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[HeaderState.HEADER_EXPANDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wc$HeaderState = iArr;
    }
}
