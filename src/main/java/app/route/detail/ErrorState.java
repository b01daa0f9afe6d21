/*
 * Dismiss-type state that wraps the Throwable behind an error. Equality and hash follow the
 * wrapped throwable alone.
 */
package app.route.detail;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends DefaultDismissAction {
    public final Throwable throwable;

    public ErrorState(Throwable throwable) {
        super();
        // A null throwable fails right here, so hashCode can call throwable.hashCode without any
        // null check.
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
        // Two states are equal when their throwables are equal by the throwable's own equals.
        return Intrinsics.areEqual(this.throwable, ((ErrorState) obj).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeUtils.appendThrowable(new StringBuilder("Error(throwable="), this.throwable, ")");
    }
}
