package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error value holding an exception and a no-internet flag, equal to another only when both agree;
 * its text starts with TogglePause.
 */
public final class TogglePauseErrorState extends AlarmErrorState {
    public final Throwable throwable;
    public final boolean noInternet;

    public TogglePauseErrorState(boolean z, Throwable th) {
        super();
        // Rejects a null throwable up front, so hashCode needs no null branch.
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
        if (!(obj instanceof TogglePauseErrorState)) {
            return false;
        }
        TogglePauseErrorState togglePauseErrorState = (TogglePauseErrorState) obj;
        // Equality on the throwable is usually identity, since Throwable keeps Object's equals.
        if (!Intrinsics.areEqual(this.throwable, togglePauseErrorState.throwable) || this.noInternet != togglePauseErrorState.noInternet) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.throwable.hashCode();
        // Adds the flag hash to 31 × the throwable hash; a hash of 2 with noInternet false gives
        // 62 + 1237 = 1299.
        return Boolean.hashCode(this.noInternet) + (hashCode * 31);
    }

    public final String toString() {
        return "TogglePause(throwable=" + this.throwable + ", noInternet=" + this.noInternet + ")";
    }
}
