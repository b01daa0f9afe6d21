/*
 * Selection state naming a chosen option by its index and its non-null label; equality needs both
 * to match.
 */
package app.screen.lambdas;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedSelection extends SelectionState {
    /**
     * index is stored as given, with no range check here.
     */
    public final int index;
    public final String optionLabel;

    public IndexedSelection(int index, String optionLabel) {
        Intrinsics.checkNotNullParameter(optionLabel, "optionLabel");

        this.index = index;
        this.optionLabel = optionLabel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedSelection)) {
            return false;
        }

        IndexedSelection otherSelection = (IndexedSelection) other;
        if (this.index != otherSelection.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionLabel, otherSelection.optionLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: index 3 with a label hashing to 10 gives 10 + 3 * 31 = 103, since
        // Integer.hashCode of an int is the int itself.
        int result = Integer.hashCode(index);
        return optionLabel.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "Selection(index=" + index + ", optionLabel=" + optionLabel + ")";
    }
}
