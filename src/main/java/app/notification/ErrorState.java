/*
 * Holds a non-null Throwable as a ReminderState variant; equality, hash code and text all derive
 * from that Throwable alone.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ReminderState {
    public final Throwable throwable;

    public ErrorState(Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) {
            return true;
        } else if (!(arg instanceof ErrorState)) {
            return false;
        } else {
            ErrorState other = (ErrorState)arg;
            // The XOR with true and the outer negation cancel out, so this simply returns
            // Intrinsics.areEqual on the two throwables.
            return !(Intrinsics.areEqual(throwable, other.throwable) ^ true);
        }
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + throwable + ")";
    }
}
