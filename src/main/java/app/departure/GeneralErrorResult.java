/*
 * DepartureError under the name general that carries a non-null throwable; equals and hashCode
 * depend only on that throwable, so the shared name plays no part in equality.
 */
package app.departure;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralErrorResult extends DepartureError {
    public final Throwable throwable;

    public GeneralErrorResult(Throwable t) {
        super("general");
        Intrinsics.checkNotNullParameter(t, "throwable");
        this.throwable = t;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GeneralErrorResult)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.throwable, ((GeneralErrorResult) other).throwable)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        // The text form matches GeneralErrorState's, so the two cannot be told apart by toString
        // alone.
        return ComposeUtils.appendThrowable(new StringBuilder("General(throwable="), this.throwable, ")");
    }
}
