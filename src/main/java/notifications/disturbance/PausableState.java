package notifications.disturbance;

/**
 * Abstract base of the loading, loaded and error pausable states, each reporting its stored paused
 * flag.
 */
public abstract class PausableState {
    public abstract boolean isPaused();
}
