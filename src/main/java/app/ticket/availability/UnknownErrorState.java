/*
 * Availability state that wraps a Throwable, which may be null. equals and hashCode both derive
 * only from that throwable.
 */
package app.ticket.availability;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownErrorState extends AvailabilityState {

    public final Throwable throwable;

    public UnknownErrorState(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownErrorState)) {
            return false;
        }
        UnknownErrorState unknownErrorState = (UnknownErrorState) other;
        // Throwable keeps Object's identity equality, so two states are equal only when they hold
        // the very same throwable object or both hold null.
        return Intrinsics.areEqual(this.throwable, unknownErrorState.throwable);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.throwable;
        // A null throwable hashes to 0, which matches equals treating two nulls as equal.
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    @Override
    public final String toString() {
        return "UnknownError(throwable=" + this.throwable + ")";
    }
}
