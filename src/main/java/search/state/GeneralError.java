/*
 * Search error state that wraps a non-null throwable. Equality, hashing and toString depend only
 * on that throwable.
 */
package search.state;


import kotlin.jvm.internal.Intrinsics;

public final class GeneralError extends SearchError {
    public final Throwable throwable;

    public GeneralError(Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeneralError)) {
            return false;
        }
        GeneralError that = (GeneralError) other;
        // Throwable does not override equals, so unless the wrapped class does, two errors are
        // equal only when they hold the very same throwable object.
        if (!Intrinsics.areEqual(this.throwable, that.throwable)) {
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
        return new StringBuilder("General(throwable=").append(this.throwable).append(')').toString();
    }
}
