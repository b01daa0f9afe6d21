/*
 * Tab error state holding a throwable and a no-internet flag, compared by value over both fields.
 */
package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorWithThrowable implements TabUiState {
    public final Throwable throwable;
    public final boolean noInternet;

    /**
     * Arguments come flag first, throwable second, the reverse of the field order.
     */
    public ErrorWithThrowable(boolean noInternet, Throwable throwable) {
        this.throwable = throwable;
        this.noInternet = noInternet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorWithThrowable)) {
            return false;
        }
        ErrorWithThrowable errorWithThrowable = (ErrorWithThrowable) obj;
        // Throwable does not override equals, so unless a subclass does, two states match only
        // when they share one throwable instance.
        return Intrinsics.areEqual(this.throwable, errorWithThrowable.throwable) && this.noInternet == errorWithThrowable.noInternet;
    }

    @Override
    public final int hashCode() {
        Throwable throwable = this.throwable;
        // A null throwable hashes to 0.
        return Boolean.hashCode(this.noInternet) + ((throwable == null ? 0 : throwable.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ", noInternet=" + this.noInternet + ")";
    }
}
