/*
 * FootpathState variant wrapping a non-null Throwable; equality and the hash depend only on that
 * throwable, and toString renders it as Error(throwable=...) through ComposeUtils.appendThrowable.
 */
package station.detail;

import kotlin.jvm.internal.Intrinsics;

public final class FootpathErrorState extends FootpathState {
    public final Throwable throwable;

    public FootpathErrorState(Throwable throwable) {
        super();
        // Rejecting null here is what lets hashCode dereference throwable directly.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FootpathErrorState)) {
            return false;
        }
        obj = (FootpathErrorState)obj;
        return Intrinsics.areEqual(throwable, ((FootpathErrorState) (obj)).throwable);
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
