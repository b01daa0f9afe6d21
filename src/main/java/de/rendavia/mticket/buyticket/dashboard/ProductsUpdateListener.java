package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;

/**
 * A screen listing products: it hears when the product catalogue was synced again.
 */
public interface ProductsUpdateListener extends TickeosLibraryProductSyncEventListener {
}
