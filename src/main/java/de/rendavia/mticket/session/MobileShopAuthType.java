package de.rendavia.mticket.session;

/**
 * How the current shop session was established.
 */
public enum MobileShopAuthType {
    /** No session. */
    NONE,
    /** Purchases without an account. */
    ANONYMOUS,
    /** Username and password given in the app's own login form. */
    USER_PASSWORD,
    /** An authorization the shop's web login handed back. */
    AUTHORIZATION,
    /** A session from a connected account service. */
    TCONNECT
}
