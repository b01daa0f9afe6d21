/*
 * Error value with the same shape as the other alarm error states: an exception plus a no-internet
 * flag, both used for equality and hashing.
 */
package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

public final class DeletedErrorState extends AlarmErrorState {
    public final Throwable throwable;
    public final boolean noInternet;

    public DeletedErrorState(boolean z, Throwable th) {
        super();
        // Refuses a null throwable, so hashCode can dereference the field directly.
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
        if (!(obj instanceof DeletedErrorState)) {
            return false;
        }
        DeletedErrorState deletedErrorState = (DeletedErrorState) obj;
        // Equality on the throwable is identity unless its class overrides equals, so separate
        // exception objects normally differ.
        if (!Intrinsics.areEqual(this.throwable, deletedErrorState.throwable) || this.noInternet != deletedErrorState.noInternet) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.throwable.hashCode();
        // 31 times the throwable hash plus 1231 or 1237 for the flag; a throwable hash of 3 with
        // noInternet false gives 93 + 1237 = 1330.
        return Boolean.hashCode(this.noInternet) + (hashCode * 31);
    }

    public final String toString() {
        // The text starts with "Deleted(" like DeletedAlarmAction's, but lists throwable and
        // noInternet instead of lantaTro, which is how the two read apart in logs.
        return "Deleted(throwable=" + this.throwable + ", noInternet=" + this.noInternet + ")";
    }
}
