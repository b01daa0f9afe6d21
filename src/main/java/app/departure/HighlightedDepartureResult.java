/*
 * Wraps one DepartureClusterDirection as a departure result. Equality and hash code depend only on
 * the wrapped value, so two instances holding equal directions are equal and hash alike.
 */
package app.departure;

import kotlin.jvm.internal.Intrinsics;

import app.model.departure.DepartureClusterDirection;

public final class HighlightedDepartureResult extends DepartureResult {
    public final DepartureClusterDirection directions;

    public HighlightedDepartureResult(DepartureClusterDirection directions) {
        this.directions = directions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighlightedDepartureResult)) {
            return false;
        }
        HighlightedDepartureResult highlightedDepartureResult = (HighlightedDepartureResult) obj;

        return Intrinsics.areEqual(directions, highlightedDepartureResult.directions);
    }

    public final int hashCode() {
        return directions.hashCode();
    }

    /**
     * The printed label uses the name departureDirections, not the field name.
     */
    public final String toString() {

        return "HighlightedDeparture(departureDirections=" + directions + ")";
    }
}
