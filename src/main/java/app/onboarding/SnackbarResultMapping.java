/*
 * Maps SnackbarResult ordinals to switch case numbers: Dismissed gives 1 and ActionPerformed gives
 * 2. Any other constant, or one missing at runtime, stays 0.
 */
package app.onboarding;

import androidx.compose.material.SnackbarResult;

public abstract class SnackbarResultMapping {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] map = new int[SnackbarResult.values().length];
        try {
            map[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$SnackbarResult = map;
    }
}
