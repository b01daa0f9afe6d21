/*
 * Line result pairing a non-null Line with exactly one non-null StationSequence; equality, hash
 * and text all use both fields.
 */
package app.announcements.list;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.Line;
import app.util.StationSequence;

public final class SingleStationSequence extends LineAnnouncementsResult {
    public final Line line;
    public final StationSequence stationSequence;

    public SingleStationSequence(Line line, StationSequence stationSequence) {
        Intrinsics.checkNotNullParameter(line, "line");
        // Both parameters are checked, so passing null throws before any field is set.
        Intrinsics.checkNotNullParameter(stationSequence, "stationSequence");

        this.line = line;
        this.stationSequence = stationSequence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleStationSequence)) {
            return false;
        }

        SingleStationSequence otherSingle = (SingleStationSequence) other;
        if (!Intrinsics.areEqual(this.line, otherSingle.line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationSequence, otherSingle.stationSequence)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = line.hashCode();
        // Example: a line hash of 2 and a sequence hash of 5 give 5 + 2 * 31 = 67.
        return stationSequence.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "Single(line=" + line + ", stationSequence=" + stationSequence + ")";
    }
}
