/*
 * Table indexed by SnackbarResult ordinal for switching over results: Dismissed maps to 1,
 * ActionPerformed to 2, any other constant to 0. Each store has its own try, so a constant missing
 * at runtime only leaves its slot at 0.
 */
package app.bookmark.reminder;

import androidx.compose.material.SnackbarResult;

public abstract class SnackbarResultIndexMap {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] is = new int[SnackbarResult.values().length];
        try {
            is[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$SnackbarResult = is;
    }
}
