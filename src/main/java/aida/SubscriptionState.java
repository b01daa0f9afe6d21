package aida;

/**
 * Stored state of a subscription: the backend's status, or INCOMPLETE for a token whose
 * subscription could not be loaded yet.
 */
public enum SubscriptionState {
    ACTIVE,
    LOCKED,
    TERMINATED,
    CANCELLED,
    INCOMPLETE
}
