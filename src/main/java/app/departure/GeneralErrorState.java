/*
 * NamedState counterpart of GeneralErrorResult: named general, holds a throwable that must not be
 * null, and compares, hashes and prints by that throwable only. An instance never equals a
 * GeneralErrorResult, because equals accepts only GeneralErrorState.
 */
package app.departure;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralErrorState extends NamedState {
    public final Throwable throwable;

    public GeneralErrorState(Throwable throwable) {
        super("general");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof GeneralErrorState)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.throwable, ((GeneralErrorState)other).throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public String toString() {
        return ComposeUtils.appendThrowable(new StringBuilder("General(throwable="), this.throwable, ")");
    }
}
