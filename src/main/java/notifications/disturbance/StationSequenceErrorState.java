/*
 * Error value that keeps the exception and a no-internet flag; both must match for two values to
 * be equal, and the StationSequence prefix in its text tells it apart from the other error states.
 */
package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

public final class StationSequenceErrorState extends AlarmErrorState {
    public final Throwable throwable;
    public final boolean noInternet;

    public StationSequenceErrorState(boolean z, Throwable th) {
        super();
        // Throws on a null throwable, which keeps hashCode free of null handling.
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
        if (!(obj instanceof StationSequenceErrorState)) {
            return false;
        }
        StationSequenceErrorState stationSequenceErrorState = (StationSequenceErrorState) obj;
        // Throwable inherits identity equals unless its class overrides it, so distinct exception
        // objects usually compare unequal.
        if (!Intrinsics.areEqual(this.throwable, stationSequenceErrorState.throwable) || this.noInternet != stationSequenceErrorState.noInternet) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.throwable.hashCode();
        // 31 × throwable hash + flag hash; a hash of 7 with noInternet true gives 217 + 1231 =
        // 1448.
        return Boolean.hashCode(this.noInternet) + (hashCode * 31);
    }

    public final String toString() {
        return "StationSequence(throwable=" + this.throwable + ", noInternet=" + this.noInternet + ")";
    }
}
