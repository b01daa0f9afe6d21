/*
 * Error value holding the thrown exception and whether the internet was unreachable; two values
 * match only when both parts match.
 */
package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

public final class CreatedErrorState extends AlarmErrorState {
    public final Throwable throwable;
    public final boolean noInternet;

    public CreatedErrorState(boolean z, Throwable th) {
        super();
        // A null throwable is rejected with an exception here, which lets hashCode call
        // throwable.hashCode without a null check.
        Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
        this.noInternet = z;
    }

    @Override // notifications.disturbance.AlarmErrorState
    public final boolean isNoInternet() {
        return this.noInternet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatedErrorState)) {
            return false;
        }
        CreatedErrorState createdErrorState = (CreatedErrorState) obj;
        // Throwable does not override equals, so unless the exception's class does, this compares
        // exception identity: two failures with the same message in different objects stay
        // unequal.
        if (!Intrinsics.areEqual(this.throwable, createdErrorState.throwable) || this.noInternet != createdErrorState.noInternet) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.throwable.hashCode();
        // Computes 31 times the throwable hash plus the flag hash, where Boolean.hashCode yields
        // 1231 for true and 1237 for false; a throwable hash of 10 with noInternet true gives 310
        // + 1231 = 1541.
        return Boolean.hashCode(this.noInternet) + (hashCode * 31);
    }

    public final String toString() {
        return "Created(throwable=" + this.throwable + ", noInternet=" + this.noInternet + ")";
    }
}
