package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.product.Product2;

import java.util.List;

/**
 * The credit tab: gets the products of the customer's credits (CreditLoadTask).
 */
public interface CreditsCallback {
    void onProductsLoaded(List<Product2> products);
}
