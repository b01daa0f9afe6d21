/*
 * Builds two ordinal-to-case tables. ChangeKind ADD, REMOVE, CHANGE and CHANGE_NAME map to 1
 * through 4, and SelectionChange REMOVE and ADD map to 1 and 2.
 */
package app.ui2;

import change.ChangeKind;

import selection.SelectionChange;

// Ordinal lookup tables used by switches over these enums
public abstract class ChangeKindMapping {
    public static final int[] $SwitchMap$change$ChangeKind;
    public static final int[] $SwitchMap$selection$SelectionChange;

    static {
        int[] kindMap = new int[ChangeKind.values().length];
        // A constant missing at runtime is skipped; its slot, like any unlisted one, stays 0.
        try {
            kindMap[ChangeKind.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[ChangeKind.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[ChangeKind.CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[ChangeKind.CHANGE_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$change$ChangeKind = kindMap;
        // Numbering follows the listed order, so REMOVE is case 1 here while ADD is case 1 in the
        // ChangeKind table.
        int[] selectionMap = new int[SelectionChange.values().length];
        try {
            selectionMap[SelectionChange.REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionMap[SelectionChange.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$selection$SelectionChange = selectionMap;
    }
}
