package de.talnolor.ticketing;

/**
 * Hears when the user logs in to or out of the ticket shop.
 */
public interface EosLoginEventListener {

    void onUserLoggedIn();

    void onUserLoggedOut();
}
