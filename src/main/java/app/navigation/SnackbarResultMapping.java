/*
 * Lookup table from SnackbarResult ordinals to switch case numbers: ActionPerformed maps to 1 and
 * Dismissed to 2, and any other constant stays 0.
 */
package app.navigation;

import androidx.compose.material.SnackbarResult;

public abstract class SnackbarResultMapping {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] iArr = new int[SnackbarResult.values().length];
        // A constant missing at runtime is caught and its entry left at 0.
        try {
            iArr[SnackbarResult.ActionPerformed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SnackbarResult.Dismissed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$material$SnackbarResult = iArr;
    }
}
