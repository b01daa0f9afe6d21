/*
 * Dashboard tooltip state that carries the Throwable a load failed with. The constructor rejects a
 * null throwable, and equality, hash code and text are all derived from that one field.
 */
package dashboard;

import kotlin.jvm.internal.Intrinsics;

import app.flow2.ComposeUtils;

public final class ErrorState extends DashboardTooltipState {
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
        // Two errors are equal only when their throwables are equal. Unless a Throwable subclass
        // overrides equals, that means the very same instance.
        return Intrinsics.areEqual(this.throwable, ((ErrorState) obj).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form "Error(throwable=...)".
        return ComposeUtils.appendThrowable(new StringBuilder("Error(throwable="), this.throwable, ")");
    }
}
