/*
 * LoadState that wraps a non-null throwable; equality, hash and text all follow that throwable
 * alone.
 */
package app.disturbance2;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralError extends LoadState {
    public final Throwable throwable;

    public GeneralError(Throwable th) {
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
        // Without an equals override in the exception class, this holds only when both wrap the
        // very same throwable object.
        if (!Intrinsics.areEqual(this.throwable, ((GeneralError) obj).throwable)) {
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
        return "General(throwable=" + this.throwable + ")";
    }
}
