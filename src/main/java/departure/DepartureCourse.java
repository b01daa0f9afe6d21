/*
 * Groups one service with the ordered list of its CourseStop entries, the first and last stops
 * that are not cancelled, and a cancelled flag for the whole course. The boundary stops are passed
 * in rather than computed here, and either may be null. Equality and hashing cover all five fields
 * and rely on CourseStop's own equals and hashCode for the stops.
 */
package departure;

import de.zenbetro.info.repositories.database.entity.line.Service;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DepartureCourse {
    public final CourseStop firstNotCancelledElement;
    public final boolean isCancelled;
    public final CourseStop lastNotCancelledElement;
    public final List<CourseStop> elements;
    public final Service service;

    public DepartureCourse(Service service, List<CourseStop> elements, CourseStop firstNotCancelledElement, CourseStop lastNotCancelledElement, boolean isCancelled) {
        // Only service is null-checked here, but hashCode also calls elements.hashCode(), so
        // elements needs to be non-null too.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        this.elements = elements;
        this.firstNotCancelledElement = firstNotCancelledElement;
        this.lastNotCancelledElement = lastNotCancelledElement;
        this.isCancelled = isCancelled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepartureCourse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, ((DepartureCourse) obj).service)) {
            return false;
        }
        // List equality compares entries pairwise in order, so the same stops in another order
        // make two courses unequal.
        if (!Intrinsics.areEqual(this.elements, ((DepartureCourse) obj).elements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstNotCancelledElement, ((DepartureCourse) obj).firstNotCancelledElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastNotCancelledElement, ((DepartureCourse) obj).lastNotCancelledElement)) {
            return false;
        }
        if (this.isCancelled != ((DepartureCourse) obj).isCancelled) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Service is weighted by 31 before elements is added. The boundary stops follow, each
        // counting as 0 when null, and isCancelled comes last, with a multiply by 31 between
        // steps.
        int result = (this.elements.hashCode() + this.service.hashCode() * 31) * 31;
        int hashCode2 = this.firstNotCancelledElement == null ? 0 : this.firstNotCancelledElement.hashCode();
        int hashCode3 = ((result + hashCode2) * 31) + (this.lastNotCancelledElement == null ? 0 : this.lastNotCancelledElement.hashCode());
        return Boolean.hashCode(this.isCancelled) + hashCode3 * 31;
    }

    public String toString() {
        return "DepartureCourse(service=" + this.service + ", elements=" + this.elements + ", firstNotCancelledElement=" + this.firstNotCancelledElement + ", lastNotCancelledElement=" + this.lastNotCancelledElement + ", isCancelled=" + this.isCancelled + ")";
    }
}
