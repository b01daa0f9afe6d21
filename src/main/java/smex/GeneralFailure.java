/*
 * Failure state that wraps a non-null Throwable and takes its equality, hash code and text from
 * that one field alone.
 */
package smex;

import kotlin.jvm.internal.Intrinsics;
import app.flow2.ComposeUtils;

public final class GeneralFailure extends FailureState {
    public final Throwable throwable;

    public GeneralFailure(Throwable throwable) {
        super();
        // Null is rejected here, which lets hashCode call throwable.hashCode with no null check.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GeneralFailure)) {
            return false;
        }
        GeneralFailure other = (GeneralFailure) object;
        // Uses the throwable's own equals, which is identity unless that exception type overrides
        // it, so two failures built from separate but identical exceptions compare unequal.
        if (!Intrinsics.areEqual(throwable, other.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeUtils.appendThrowable(new StringBuilder("General(throwable="), throwable, ")");
    }
}
