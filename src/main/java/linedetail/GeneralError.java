/*
 * Route state carrying an optional throwable; equality, hashing and text all follow that
 * throwable.
 */
package linedetail;

import app.flow2.ComposeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralError extends RouteState {
    public final Throwable throwable;

    /**
     * Creates an error state with no throwable, which hashes to 0 and equals any other such state.
     */
    public GeneralError() {
        this(null);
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
        return Intrinsics.areEqual(this.throwable, generalError.throwable);
    }

    @Override
    public final int hashCode() {
        // A null throwable gives 0; otherwise the throwable's own hash, in line with equals.
        Throwable th = this.throwable;
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("General(throwable=");
        return ComposeUtils.appendThrowable(builder, this.throwable, ")");
    }

    public GeneralError(Throwable th) {
        this.throwable = th;
    }
}
