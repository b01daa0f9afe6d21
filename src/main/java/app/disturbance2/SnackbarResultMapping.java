/*
 * Table from SnackbarResult ordinals to fixed case numbers for switches: Dismissed maps to 1,
 * ActionPerformed maps to 2, and any other slot stays 0.
 */
package app.disturbance2;

import androidx.compose.material.SnackbarResult;

public abstract class SnackbarResultMapping {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] is = new int[SnackbarResult.values().length];
        // Each entry is guarded, so a constant absent at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            is[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$material$SnackbarResult = is;
    }
}
