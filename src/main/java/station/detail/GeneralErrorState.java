/*
 * GeneralState variant wrapping a non-null Throwable; equals and hashCode depend only on it, and
 * toString uses a General(throwable= prefix rather than Error(.
 */
package station.detail;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralErrorState extends GeneralState {
    public final Throwable throwable;

    public GeneralErrorState(Throwable throwable) {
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
        if (!(obj instanceof GeneralErrorState)) {
            return false;
        }
        obj = (GeneralErrorState)obj;
        return Intrinsics.areEqual(throwable, ((GeneralErrorState) (obj)).throwable);
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return app.flow2.ComposeUtils.appendThrowable(new StringBuilder("General(throwable="), throwable, ")");
    }
}
