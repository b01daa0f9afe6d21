/*
 * Event pairing a line with a flag, compared by both fields. The constructor takes a FavoriteLine
 * but stores it in a Line field, so FavoriteLine must be assignable to Line.
 */
package app.departure;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.Line;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

public final class LineAddedResult extends DepartureEvent {
    public final Line line;
    public final boolean lineAdded;

    public LineAddedResult(FavoriteLine appLine, boolean lineAdded) {
        super();
        Intrinsics.checkNotNullParameter(appLine, "line");
        this.line = appLine;
        this.lineAdded = lineAdded;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof LineAddedResult)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.line, ((LineAddedResult) o).line)) {
            return false;
        }

        return this.lineAdded == ((LineAddedResult) o).lineAdded;
    }

    public final int hashCode() {
        // Example: a line hash of 10 with lineAdded true gives 10*31 + 1231 = 1541.
        return Boolean.hashCode(this.lineAdded) + this.line.hashCode() * 31;
    }

    public final String toString() {
        return "Success(line=" + this.line + ", lineAdded=" + this.lineAdded + ")";
    }
}
