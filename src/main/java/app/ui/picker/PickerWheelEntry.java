/*
 * Value that pairs a display label with an int value for a picker wheel; the label must not be
 * null, and equality and hashing use both fields.
 */
package app.ui.picker;

import kotlin.jvm.internal.Intrinsics;

public final class PickerWheelEntry {

    public final String label;
    public final int value;

    public PickerWheelEntry(String label, int value) {
        // A null label fails here, at construction.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "PickerWheelEntry(label=" + this.label + ", value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        // Label "a" and value 2 give 97 × 31 + 2 = 3009.
        return this.label.hashCode() * 31 + Integer.hashCode(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PickerWheelEntry)) {
            return false;
        }

        PickerWheelEntry entry = (PickerWheelEntry)other;
        if(!Intrinsics.areEqual(this.label, entry.label)) {
            return false;
        }
        return this.value == entry.value;
    }
}
