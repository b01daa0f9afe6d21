package announcements.overview.relevantforyou;

import androidx.compose.material.SnackbarResult;

public abstract class SnackbarResultSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        // Maps enum ordinals to switch labels 1 and 2. The catch keeps class initialization
        // working if a constant is missing from the runtime SnackbarResult.
        int[] ordinals = new int[SnackbarResult.values().length];
        try {
            ordinals[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$SnackbarResult = ordinals;
    }
}
