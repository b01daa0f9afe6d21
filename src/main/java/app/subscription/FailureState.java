/*
 * An AnnouncementListLambda state carrying a Throwable, which is compared, hashed and printed
 * through that throwable.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class FailureState extends AnnouncementListLambda {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureState)) {
            return false;
        }
        FailureState failureState = (FailureState) other;
        // Equality holds only for the same throwable object, since Throwable keeps Object's
        // equals.
        if (!Intrinsics.areEqual(this.throwable, failureState.throwable)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text matches ErrorState's format, so logs alone do not tell the two state types
        // apart.
        return "Error(throwable=" + this.throwable + ")";
    }
}
