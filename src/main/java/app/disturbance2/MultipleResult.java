/*
 * LineResult pairing one line with a list of station sequences; two results are equal only when
 * both the line and the list match.
 */
package app.disturbance2;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.Line;

import java.util.List;

public final class MultipleResult extends LineResult {
    public final Line line;
    public final List stationSequences;

    public MultipleResult(Line line, List list) {
        // Only line is null-checked; the list is stored by reference as given.
        Intrinsics.checkNotNullParameter(line, "line");
        this.line = line;
        this.stationSequences = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultipleResult)) {
            return false;
        }
        MultipleResult multipleResult = (MultipleResult) obj;
        if (!Intrinsics.areEqual(this.line, multipleResult.line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationSequences, multipleResult.stationSequences)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a line hash of 3 and a list hash of 5 give 3*31 + 5 = 98.
        return this.stationSequences.hashCode() + (this.line.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Multiple(line=" + this.line + ", stationSequences=" + this.stationSequences + ")";
    }
}
