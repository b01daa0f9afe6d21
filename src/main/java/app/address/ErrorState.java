/*
 * Error variant of the address resolution state. It holds a non-null throwable, checked in the
 * constructor. Two instances are equal when their throwables are equal, and the hash and text form
 * both come from that throwable.
 */
package app.address;

import app.flow2.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends AddressResolutionState {
    public final Throwable throwable;

    public ErrorState(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorState) && Intrinsics.areEqual(this.throwable, ((ErrorState) obj).throwable);
    }

    public int hashCode() {
        return this.throwable.hashCode();
    }

    public String toString() {
        return ComposeUtils.appendThrowable(new StringBuilder("Error(throwable="), this.throwable, ")");
    }
}
