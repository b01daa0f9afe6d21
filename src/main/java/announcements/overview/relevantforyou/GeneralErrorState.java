package announcements.overview.relevantforyou;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failure with no content to show. Equality and hash depend only on the throwable.
 */
public final class GeneralErrorState extends ResultState {
    public final Throwable throwable;

    public GeneralErrorState(Throwable throwable) {
        super(0);
        // Rejects a null throwable, which hashCode relies on.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, ((GeneralErrorState) obj).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeUtils.appendThrowable(new StringBuilder("General(throwable="), this.throwable, ")");
    }
}
