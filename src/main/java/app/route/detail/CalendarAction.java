/*
 * Immutable value that bundles what is needed to put a route into a calendar: a title, a
 * description, the start and arrival times and the destination place. It travels as one
 * RouteAction. Equality, hash and text form all use all five fields.
 */
package app.route.detail;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarAction extends RouteAction {
    public final CharSequence description;
    public final ZonedDateTime destDateTime;
    public final Place destination;
    public final ZonedDateTime startDateTime;
    public final CharSequence title;

    public CalendarAction(String title, StringBuilder description, ZonedDateTime startDateTime, ZonedDateTime destDateTime, Place destination) {
        super();
        // Only the destination is checked. A null destination throws NullPointerException before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.title = title;
        this.description = description;
        this.startDateTime = startDateTime;
        this.destDateTime = destDateTime;
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarAction)) {
            return false;
        }
        CalendarAction calendarAction = (CalendarAction) obj;
        // All five fields must match. The description is compared with its own equals. For the
        // StringBuilder the constructor takes, that is reference identity, so two builders holding
        // the same text do not match.
        return Intrinsics.areEqual(this.title, calendarAction.title) && Intrinsics.areEqual(this.description, calendarAction.description) && Intrinsics.areEqual(this.startDateTime, calendarAction.startDateTime) && Intrinsics.areEqual(this.destDateTime, calendarAction.destDateTime) && Intrinsics.areEqual(this.destination, calendarAction.destination);
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold, in the order title, description, start, arrival time,
        // destination. It calls hashCode on every field, so each field must be non-null at that
        // point.
        return this.destination.hashCode() + ((this.destDateTime.hashCode() + ((this.startDateTime.hashCode() + ((this.description.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Calendar(title=" + this.title + ", description=" + this.description + ", startDateTime=" + this.startDateTime + ", destDateTime=" + this.destDateTime + ", destination=" + this.destination + ")";
    }
}
