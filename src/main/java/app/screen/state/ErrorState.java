/*
 * A UI state that carries the throwable of a failed operation, with equality and hashing based on
 * that throwable.
 */
package app.screen.state;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends UiState {
    public final Throwable throwable;

    public ErrorState(Throwable th) {
        super();
        Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // Throwable does not override equals, so unless a subclass does, two ErrorStates match
        // only when they hold the same exception object.
        if (!Intrinsics.areEqual(this.throwable, errorState.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor rejects null, so throwable can be hashed directly.
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(throwable=");
        return ComposeUtils.appendThrowable(sb, this.throwable, ")");
    }
}
