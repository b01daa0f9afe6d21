/*
 * Line result holding one non-null Line, with equality, hash and text based only on that line.
 */
package app.announcements.list;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.Line;

public final class IndistinguishableLine extends LineAnnouncementsResult {
    public final Line line;

    public IndistinguishableLine(Line line) {
        Intrinsics.checkNotNullParameter(line, "line");

        this.line = line;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndistinguishableLine)) {
            return false;
        }

        IndistinguishableLine otherLine = (IndistinguishableLine) other;
        // Equality defers to Line.equals, so two results match exactly when their lines do.
        if (!Intrinsics.areEqual(this.line, otherLine.line)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.line.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is Indistinguishable, not the class name.
        return "Indistinguishable(line=" + this.line + ")";
    }
}
