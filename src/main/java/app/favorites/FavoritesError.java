/*
 * Error variant of FavoritesState that wraps the throwable behind a failure. Equality, hash code
 * and text form all come from that one throwable, so two errors holding equal throwables compare
 * equal.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesError extends FavoritesState {
    public final Throwable throwable;

    public FavoritesError(Throwable throwable) {
        super();
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesError)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, ((FavoritesError) obj).throwable);
    }

    public final int hashCode() {
        // This cannot hit a null, because the constructor rejects a null throwable.
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
