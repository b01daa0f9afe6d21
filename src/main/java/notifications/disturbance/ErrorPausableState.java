/*
 * Pausable state for the error case, recording the paused flag, an optional exception and a
 * no-internet flag. Unlike the alarm error states, the throwable may be null, and equals and
 * hashCode both accept that.
 */
package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorPausableState extends PausableState {
    public final boolean noInternet;
    public final boolean paused;
    public final Throwable throwable;

    /**
     * Arguments arrive as throwable, paused, noInternet; the two booleans share a type, so
     * swapping them at a call site compiles without complaint.
     */
    public ErrorPausableState(Throwable th, boolean z, boolean z2) {
        this.paused = z;
        this.throwable = th;
        this.noInternet = z2;
    }

    @Override // notifications.disturbance.PausableState
    public final boolean isPaused() {
        return this.paused;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorPausableState)) {
            return false;
        }
        ErrorPausableState errorPausableState = (ErrorPausableState) obj;
        // All three parts must match; areEqual treats two null throwables as equal.
        if (this.paused != errorPausableState.paused || !Intrinsics.areEqual(this.throwable, errorPausableState.throwable) || this.noInternet != errorPausableState.noInternet) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.paused) * 31;
        Throwable th = this.throwable;
        // Folds paused, throwable (0 when null) and noInternet with factor 31: paused true, no
        // throwable and noInternet false give (1231 × 31 + 0) × 31 + 1237 = 1184228.
        return Boolean.hashCode(this.noInternet) + ((hashCode + (th == null ? 0 : th.hashCode())) * 31);
    }

    public final String toString() {
        return "Error(paused=" + this.paused + ", throwable=" + this.throwable + ", noInternet=" + this.noInternet + ")";
    }
}
