package announcements.overview.relevantforyou;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error for the favorite lines. toString labels it WithoutFavoriteLines. Equality and hash depend
 * only on the throwable, which the constructor requires to be non-null.
 */
public final class FavoriteLinesErrorState extends ResultState {
    public final Throwable throwable;

    public FavoriteLinesErrorState(Throwable throwable) {
        super(0);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteLinesErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, ((FavoriteLinesErrorState) obj).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeUtils.appendThrowable(new StringBuilder("WithoutFavoriteLines(throwable="), this.throwable, ")");
    }
}
