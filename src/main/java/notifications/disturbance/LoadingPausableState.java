/*
 * Pausable state for the loading phase; its single paused flag drives equals, hashCode and
 * toString.
 */
package notifications.disturbance;


public final class LoadingPausableState extends PausableState {
    public final boolean paused;

    public LoadingPausableState(boolean z) {
        this.paused = z;
    }

    @Override // notifications.disturbance.PausableState
    public final boolean isPaused() {
        return this.paused;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type must match exactly, so Loaded and Loading states with the same flag stay distinct.
        if (!(obj instanceof LoadingPausableState)) {
            return false;
        }
        if (this.paused != ((LoadingPausableState) obj).paused) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true, 1237 for false.
        return Boolean.hashCode(this.paused);
    }

    public final String toString() {
        return new StringBuilder("Loading(paused=").append(this.paused).append(")").toString();
    }
}
