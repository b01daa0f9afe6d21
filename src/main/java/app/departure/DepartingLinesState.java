/*
 * Value holder for a non-null list of lines; equality, hash and text form all depend on that list
 * alone, so instances built from equal lists compare equal.
 */
package app.departure;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class DepartingLinesState extends DepartureResult {
    public final List lines;

    public DepartingLinesState(List lines) {
        super();
        // Rejecting null here lets hashCode call lines.hashCode without a null check.
        Intrinsics.checkNotNullParameter(lines, "lines");
        this.lines = lines;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DepartingLinesState)) {
            return false;
        }

        return Intrinsics.areEqual(this.lines, ((DepartingLinesState) other).lines);
    }

    public final int hashCode() {
        return this.lines.hashCode();
    }

    public final String toString() {
        return "DepartingLines(lines=" + this.lines + ")";
    }
}
