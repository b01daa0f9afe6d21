/*
 * Lookup table from SheetVisibility ordinals to switch case numbers: SHOWN maps to 1, HIDDEN to 2,
 * and any other constant to 0. The array is sized by values(), so every ordinal has a slot.
 */
package app.route.result;

import app.route.state.SheetVisibility;

public abstract class SheetVisibilityMapping {
    public static final int[] $SwitchMap$app$route$state$SheetVisibility;

    static {
        final int[] $enumSwitchMapping$0 = new int[SheetVisibility.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is swallowed and its slot
        // keeps 0.
        try {
            $enumSwitchMapping$0[SheetVisibility.SHOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $enumSwitchMapping$0[SheetVisibility.HIDDEN.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$route$state$SheetVisibility = $enumSwitchMapping$0;
    }
}
