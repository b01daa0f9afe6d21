/*
 * Lookup array sized to the SnackbarResult constants: the slot at Dismissed's ordinal holds 1 and
 * the slot at ActionPerformed's ordinal holds 2, whatever those ordinals are.
 */
package app.home.dashboard;

import androidx.compose.material.SnackbarResult;

//mapping from SnackbarResult to ordinal Int
public abstract class SnackbarResultOrdinalMap {
    public static final int[] $SwitchMap$androidx$compose$material$SnackbarResult;

    static {
        int[] iArr = new int[SnackbarResult.values().length];
        // If a constant is absent, the NoSuchFieldError is swallowed and its slot keeps 0.
        try {
            iArr[SnackbarResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SnackbarResult.ActionPerformed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$material$SnackbarResult = iArr;
    }
}
