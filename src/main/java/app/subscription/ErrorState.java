/*
 * A FailedState carrying a non-null Throwable, with equality, hashing and text all based on that
 * throwable.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends FailedState {
    public final Throwable throwable;

    public ErrorState(Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }

        ErrorState errorState = (ErrorState) obj;
        // Throwable does not override equals, so two states are equal only when they hold the very
        // same throwable object.
        return Intrinsics.areEqual(this.throwable, errorState.throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        // The text begins with "Error", the same as FailureState.
        return "Error(throwable=" + this.throwable + ")";
    }
}
