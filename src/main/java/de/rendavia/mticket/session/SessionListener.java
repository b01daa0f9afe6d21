package de.rendavia.mticket.session;

/**
 * Told when a user logs in to or out of the shop.
 */
public interface SessionListener {
    void onUserLoggedIn();

    void onUserLoggedOut();
}
