package de.rendavia.mticket.buyticket.product;

import de.rendavia.mticket.model.product.ExternalProduct;

import java.util.List;

/**
 * A host app's listener for the products of other services the shop sells
 * (LibraryInternal.addExternalProductReceiver).
 */
public interface ExternalProductReceiver {

    void onProducts(List<ExternalProduct> products);
}
