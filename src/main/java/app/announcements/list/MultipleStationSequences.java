/*
 * Line result pairing a non-null Line with a list of station sequences; equality, hash and text
 * all use both fields.
 */
package app.announcements.list;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.Line;

import java.util.List;

public final class MultipleStationSequences extends LineAnnouncementsResult {
    public final Line line;
    public final List stationSequences;

    public MultipleStationSequences(Line line, List stationSequences) {
        Intrinsics.checkNotNullParameter(line, "line");

        this.line = line;
        // stationSequences gets no null check, but hashCode dereferences it, so callers must pass
        // a non-null list.
        this.stationSequences = stationSequences;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultipleStationSequences)) {
            return false;
        }

        MultipleStationSequences otherMultiple = (MultipleStationSequences) other;
        if (!Intrinsics.areEqual(this.line, otherMultiple.line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationSequences, otherMultiple.stationSequences)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = line.hashCode();
        // Combines the hashes as 31 times the line hash plus the list hash; list hash and equality
        // depend on element order, so the same sequences in another order do not match.
        return stationSequences.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "Multiple(line=" + line + ", stationSequences=" + stationSequences + ")";
    }
}
