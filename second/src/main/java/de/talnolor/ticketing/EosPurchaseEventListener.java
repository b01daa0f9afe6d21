package de.talnolor.ticketing;

/**
 * Hears when a purchase in the ticket shop ends, finished or interrupted.
 */
public interface EosPurchaseEventListener {

    void onPurchaseFinished();

    void onPurchaseInterrupted();
}
