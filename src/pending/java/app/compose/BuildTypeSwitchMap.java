/*
 * Lookup table for switching on BuildType. The entry at an ordinal gives case 1, 2 or 3 for DEBUG,
 * INHOUSE and RELEASE. Any ordinal left unset stays 0, which matches no case.
 */
package app.compose;

import app.build.BuildType;

/**
 * Maps build type ordinals to switch case indexes.
 */
public abstract class BuildTypeSwitchMap {
    public static final int[] $SwitchMap$app$build$BuildType;

    static {
        int[] iArr = new int[BuildType.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            iArr[BuildType.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BuildType.INHOUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BuildType.RELEASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$build$BuildType = iArr;
    }
}
