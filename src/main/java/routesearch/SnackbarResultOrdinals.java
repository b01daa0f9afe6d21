package routesearch;

import androidx.compose.material.SnackbarResult;

/**
 * Maps each SnackbarResult constant to the case index used when switching on it.
 */
public abstract class SnackbarResultOrdinals {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        // Array is sized from the runtime enum, so an ordinal beyond compile-time constants still
        // indexes safely and reads 0, meaning no case matches.
        int[] ordinals = new int[SnackbarResult.values().length];
        try {
            // A constant missing at runtime throws NoSuchFieldError; catching it leaves that slot
            // 0 instead of failing class initialization.
            ordinals[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$SnackbarResult = ordinals;
    }
}
