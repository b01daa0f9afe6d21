/*
 * Search state carrying an optional throwable, with value semantics: two instances are equal when
 * their throwables are equal, and hashCode and toString derive from that same field. A null
 * throwable is allowed.
 */
package favorites.setplace;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends SearchState {
    public final Throwable throwable;

    public ErrorState(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ErrorState) && Intrinsics.areEqual(this.throwable, ((ErrorState) other).throwable);
    }

    @Override
    public final int hashCode() {
        // A null throwable hashes to 0, so two null-carrying states agree with equals.
        Throwable th = this.throwable;
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeUtils.appendThrowable(new StringBuilder("Error(throwable="), this.throwable, ")");
    }
}
