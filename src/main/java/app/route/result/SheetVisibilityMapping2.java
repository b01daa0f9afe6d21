/*
 * Same table as SheetVisibilityMapping: the SHOWN ordinal maps to 1, HIDDEN to 2, and every other
 * slot stays 0, in an array sized by values().
 */
package app.route.result;

import app.route.state.SheetVisibility;

public abstract class SheetVisibilityMapping2 {
    public static final int[] $SwitchMap$app$route$state$SheetVisibility;

    static {
        final int[] $enumSwitchMapping$0 = new int[SheetVisibility.values().length];
        // A constant absent at runtime raises NoSuchFieldError, which is ignored here, leaving 0
        // in its slot.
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
