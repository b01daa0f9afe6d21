/*
 * Error outcome of a special-favorites load, holding one non-null Throwable; equality, the hash
 * and the Error(throwable=...) text produced through ComposeUtils.appendThrowable all depend only
 * on that throwable.
 */
package app.favorites2;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialFavoritesErrorState extends SpecialFavoritesState {
    public final Throwable throwable;

    public SpecialFavoritesErrorState(Throwable throwable) {
        super();
        // A null throwable is rejected here, at construction, so hashCode can call
        // throwable.hashCode without its own null check.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpecialFavoritesErrorState)) {
            return false;
        }
        obj = (SpecialFavoritesErrorState)obj;
        return Intrinsics.areEqual(throwable, ((SpecialFavoritesErrorState) (obj)).throwable);
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return app.flow2.ComposeUtils.appendThrowable(new StringBuilder("Error(throwable="), throwable, ")");
    }
}
