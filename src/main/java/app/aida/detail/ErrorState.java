/*
 * ViewState that wraps a Throwable and compares by value. Two instances are equal when
 * Intrinsics.areEqual finds their throwables equal, and it treats two nulls as equal.
 */
package app.aida.detail;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ViewState {
    public final Throwable throwable;

    public ErrorState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ErrorState)) {
            return false;
        }

        ErrorState other = (ErrorState) o;

        if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Throwable throwable = this.throwable;

        // A null throwable hashes to 0. This keeps hashCode consistent with equals, which treats
        // two null throwables as equal.
        int hash = throwable == null ? 0 : throwable.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
