/*
 * Pausable state for the loaded case, holding only the paused flag, which alone decides equality,
 * hash and text.
 */
package notifications.disturbance;


public final class LoadedPausableState extends PausableState {
    public final boolean paused;

    public LoadedPausableState(boolean z) {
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
        // The exact type matters: a LoadingPausableState with the same flag is not equal to this
        // one.
        if (!(obj instanceof LoadedPausableState)) {
            return false;
        }
        if (this.paused != ((LoadedPausableState) obj).paused) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Yields 1231 when paused and 1237 otherwise.
        return Boolean.hashCode(this.paused);
    }

    public final String toString() {
        return new StringBuilder("Loaded(paused=").append(this.paused).append(")").toString();
    }
}
