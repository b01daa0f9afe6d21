package app.subscription;

/**
 * Outcome of the last subscription sync as it is broadcast: idle, empty, an error, or
 * subscriptions that the backend removed.
 */
public abstract class FailedState {
}
