package favorites.setplace;

import androidx.compose.material.SnackbarResult;

/**
 * Maps snackbar result ordinals to switch labels, so a reordered enum still routes correctly.
 */
public abstract class SnackbarResultMapping {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] mapping = new int[SnackbarResult.values().length];
        // Each entry is guarded separately, so a missing constant leaves only its slot at 0.
        try {
            mapping[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Ignored when the constant is missing at runtime.
        }
        try {
            mapping[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Ignored when the constant is missing at runtime.
        }
        $SwitchMap$androidx$compose$material$SnackbarResult = mapping;
    }
}
