package de.rendavia.mticket;

/**
 * Told when the product catalogue was synced, or that the sync failed (with the status code).
 */
public interface TickeosLibraryProductSyncEventListener {

    void onProductSyncFinished();

    void onProductSyncFailed(int statusCode);
}
