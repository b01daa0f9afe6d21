/*
 * UI state holding a loaded departure course, compared, hashed and printed by that course alone.
 */
package linedetail;

import departure.DepartureCourse;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends UiState {
    public final DepartureCourse departureCourse;

    public SuccessState(DepartureCourse departureCourse) {
        this.departureCourse = departureCourse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        return Intrinsics.areEqual(this.departureCourse, successState.departureCourse);
    }

    @Override
    public final int hashCode() {
        // Calls the course's hashCode directly, so the course must be non-null here, unlike
        // GeneralError's throwable.
        return this.departureCourse.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Success(departureCourse=…), using the course's own toString.
        return "Success(departureCourse=" + this.departureCourse + ')';
    }
}
