/*
 * Switch table from SnackbarResult ordinal to case number: Dismissed maps to 1, ActionPerformed to
 * 2, and any other constant to 0.
 */
package announcements.overview;

import androidx.compose.material.SnackbarResult;

public abstract class SnackbarResultMapping {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] is = new int[SnackbarResult.values().length];
        // A missing constant is caught, so class initialization still succeeds and that slot stays
        // 0.
        try {
            is[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$SnackbarResult = is;
    }
}
