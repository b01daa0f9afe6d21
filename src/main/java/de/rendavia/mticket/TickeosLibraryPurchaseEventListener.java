package de.rendavia.mticket;

/**
 * Told how a purchase ended (paid, or cancelled) or that it was interrupted.
 */
public interface TickeosLibraryPurchaseEventListener {

    void onPurchaseFinished(boolean success, boolean cancelled);

    void onPurchaseInterrupted();
}
