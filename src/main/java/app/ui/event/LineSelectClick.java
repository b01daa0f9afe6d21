/*
 * Immutable AnnouncementAction pairing a required line with a select flag; two clicks are equal
 * only when both the flag and the line match, with the cheaper flag test done first.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.Line;

public final class LineSelectClick implements AnnouncementAction {
    public final Line line;
    public final boolean select;

    public LineSelectClick(Line line, boolean select) {
        // Fails fast on a null line, which is what lets hashCode call line.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(line, "line");
        this.select = select;
        this.line = line;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineSelectClick)) {
            return false;
        }
        LineSelectClick lineSelectClick = (LineSelectClick) other;
        if (this.select != lineSelectClick.select) {
            return false;
        }
        return Intrinsics.areEqual(this.line, lineSelectClick.line);
    }

    @Override
    public final int hashCode() {
        // Folds the flag into the line hash, for example select=true adds 1231*31 = 38161 to the
        // line's hash.
        return this.line.hashCode() + (Boolean.hashCode(this.select) * 31);
    }

    @Override
    public final String toString() {
        return "Click(select=" + this.select + ", line=" + this.line + ")";
    }
}
