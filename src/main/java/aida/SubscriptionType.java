package aida;

/** Stored type of a subscription: the backend's type, or UNKNOWN before it was loaded. */
public enum SubscriptionType {
    LIMITED,
    UNLIMITED,
    UNKNOWN
}
