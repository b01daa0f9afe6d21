/*
 * LineResult for a line with exactly one station sequence; SubmitSuspendLambda passes both values
 * on to handleSelection.
 */
package app.disturbance2;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.Line;

import app.util.StationSequence;

public final class SingleResult extends LineResult {
    public final Line line;
    public final StationSequence stationSequence;

    public SingleResult(Line line, StationSequence stationSequence) {
        Intrinsics.checkNotNullParameter(line, "line");
        // Both values are required here, so equals, hashCode and toString can use them without
        // null checks.
        Intrinsics.checkNotNullParameter(stationSequence, "stationSequence");
        this.line = line;
        this.stationSequence = stationSequence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleResult)) {
            return false;
        }
        SingleResult singleResult = (SingleResult) obj;
        if (!Intrinsics.areEqual(this.line, singleResult.line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationSequence, singleResult.stationSequence)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Line hash times 31 plus the sequence hash: a line hash of 2 and a sequence hash of 7
        // give 69.
        return this.stationSequence.hashCode() + (this.line.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Single(line=" + this.line + ", stationSequence=" + this.stationSequence + ")";
    }
}
