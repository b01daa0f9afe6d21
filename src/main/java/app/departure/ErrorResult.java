/*
 * Event wrapping a non-null throwable, with equality and hash delegated to it, so two results
 * match only when their throwables are equal, which for Throwable means identity unless a subclass
 * overrides equals.
 */
package app.departure;

import kotlin.jvm.internal.Intrinsics;
import app.flow2.ComposeUtils;

public final class ErrorResult extends DepartureEvent {
    public final Throwable error;

    public ErrorResult(Throwable error) {
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ErrorResult)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.error, ((ErrorResult) o).error)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        // The text form is built by ComposeUtils.appendThrowable between "Error(error=" and ")".
        return ComposeUtils.appendThrowable(new StringBuilder("Error(error="), this.error, ")");
    }
}
