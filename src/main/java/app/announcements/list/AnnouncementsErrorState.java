/*
 * Wraps a non-null Throwable as a failed announcements state, with equality, hash and text derived
 * only from that throwable.
 */
package app.announcements.list;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementsErrorState extends AnnouncementsState {

    public final Throwable throwable;

    public AnnouncementsErrorState(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementsErrorState)) {
            return false;
        }

        AnnouncementsErrorState otherErrorState = (AnnouncementsErrorState) other;
        // Equality defers to the throwable's own equals, so states holding two distinct exception
        // objects differ unless that exception type overrides equals.
        if (!Intrinsics.areEqual(this.throwable, otherErrorState.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(throwable=").append(this.throwable).append(")").toString();
    }
}
