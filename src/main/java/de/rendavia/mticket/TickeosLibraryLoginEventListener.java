package de.rendavia.mticket;

/**
 * Told when the customer logs in to the shop or out.
 */
public interface TickeosLibraryLoginEventListener {

    void onUserLoggedIn();

    void onUserLoggedOut();
}
