package notifications.disturbance;


import kotlin.jvm.internal.Intrinsics;

/**
 * Error value that records the exception, a no-internet flag and the tryToMute flag; all three
 * decide equality and hashing.
 */
public final class ToggleMuteErrorState extends AlarmErrorState {
    public final boolean noInternet;
    public final Throwable throwable;
    public final boolean tryToMute;

    /**
     * Order is throwable, noInternet, tryToMute; both flags are booleans, so a swapped call
     * compiles, and the order differs from ErrorPausableState, whose booleans come as paused,
     * noInternet.
     */
    public ToggleMuteErrorState(Throwable th, boolean z, boolean z2) {
        super();
        // Null throwables are refused, so hashCode can dereference the field.
        Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
        this.noInternet = z;
        this.tryToMute = z2;
    }

    @Override // notifications.disturbance.AlarmErrorState
    public final boolean isNoInternet() {
        return this.noInternet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleMuteErrorState)) {
            return false;
        }
        ToggleMuteErrorState toggleMuteErrorState = (ToggleMuteErrorState) obj;
        // Differing only in tryToMute is enough to make two errors unequal.
        if (!Intrinsics.areEqual(this.throwable, toggleMuteErrorState.throwable) || this.noInternet != toggleMuteErrorState.noInternet || this.tryToMute != toggleMuteErrorState.tryToMute) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Objects.hashCode boxes noInternet and returns the same 1231 or 1237 as Boolean.hashCode,
        // so the result is (throwable × 31 + noInternet) × 31 + tryToMute; throwable hash 1,
        // noInternet false and tryToMute true give (31 + 1237) × 31 + 1231 = 40539.
        return Boolean.hashCode(this.tryToMute) + ((this.throwable.hashCode() * 31) + java.util.Objects.hashCode(this.noInternet)) * 31;
    }

    public final String toString() {
        return "ToggleMute(throwable=" + this.throwable + ", noInternet=" + this.noInternet + ", tryToMute=" + this.tryToMute + ")";
    }
}
