/*
 * Error analytics state that carries a Throwable, with equality, hash and text form all taken from
 * that throwable.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralError extends AnalyticsState {
    public final Throwable throwable;

    public GeneralError(Throwable th) {
        super();
        // Rejecting null here lets hashCode and toString use the throwable without further checks.
        Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralError)) {
            return false;
        }
        GeneralError generalError = (GeneralError) obj;
        // Two instances built around the same throwable, or around throwables whose equals agree,
        // compare equal.
        return Intrinsics.areEqual(this.throwable, generalError.throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "General(throwable=" + this.throwable + ")";
    }
}
