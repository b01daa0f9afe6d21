/*
 * Maps InteractionResult ordinals to switch case numbers: Dismissed 1, FocusLocationClicked 2,
 * Ignored 3, Moved 4. Other constants keep 0 and fall to a switch's default branch.
 */
package app.ui2;

import interaction.InteractionResult;

// Ordinal lookup table used by switches over InteractionResult
public abstract class MoveEventMapping {
    public static final int[] $SwitchMap$interaction$InteractionResult;

    static {
        int[] resultMap = new int[InteractionResult.values().length];
        // If a constant is absent at runtime, its NoSuchFieldError is caught and the remaining
        // entries are still filled.
        try {
            resultMap[InteractionResult.Dismissed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultMap[InteractionResult.FocusLocationClicked.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultMap[InteractionResult.Ignored.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resultMap[InteractionResult.Moved.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$interaction$InteractionResult = resultMap;
    }
}
