/*
 * Immutable result click describing a station row: its list position, the line, an optional
 * station name and an announcement count. Equality compares all four fields, and the hash mixes
 * them in constructor order with the usual multiply-by-31 scheme.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.Line;

public final class LineStationClick extends BaseClick {
    public final int announcementCount;
    public final Line line;
    public final int position;
    /**
     * May be null: the constructor does not check it, and equals, hashCode and toString all
     * tolerate a null name.
     */
    public final String stationName;

    public LineStationClick(int position, Line line, String stationName, int announcementCount) {
        // BaseClick's constructor keeps nothing, so this class stores position itself for use in
        // equality, hashing and the text form.
        super(position);
        Intrinsics.checkNotNullParameter(line, "line");
        this.position = position;
        this.line = line;
        this.stationName = stationName;
        this.announcementCount = announcementCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineStationClick)) {
            return false;
        }
        LineStationClick lineStationClick = (LineStationClick) other;
        if (this.position != lineStationClick.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line, lineStationClick.line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationName, lineStationClick.stationName)) {
            return false;
        }
        return this.announcementCount == lineStationClick.announcementCount;
    }

    @Override
    public final int hashCode() {
        // Example: position 2, line hash 10, null name and count 3 give ((10+62)*31+0)*31+3 =
        // 69195.
        return Integer.hashCode(this.announcementCount) + (((this.line.hashCode() + (Integer.hashCode(this.position) * 31)) * 31) + java.util.Objects.hashCode(this.stationName)) * 31;
    }

    @Override
    public final String toString() {
        return "Click(position=" + this.position + ", line=" + this.line + ", stationName=" + this.stationName + ", announcementCount=" + this.announcementCount + ")";
    }
}
