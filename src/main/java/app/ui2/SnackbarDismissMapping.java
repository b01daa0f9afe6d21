/*
 * Fills a table mapping SnackbarResult ordinals to case numbers: Dismissed is 1, ActionPerformed
 * is 2, and unlisted slots stay 0.
 */
package app.ui2;

import androidx.compose.material.SnackbarResult;

// Ordinal lookup table used by switches over SnackbarResult
public abstract class SnackbarDismissMapping {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] resultMap = new int[SnackbarResult.values().length];
        // A constant absent at runtime is skipped instead of failing class initialisation.
        try {
            resultMap[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultMap[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$SnackbarResult = resultMap;
    }
}
