package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.product.BaseProduct;

import java.util.List;

/**
 * The credit tab: gets the products of the customer's credits (CreditLoadTask).
 */
public interface CreditsCallback {
    void onProductsLoaded(List<BaseProduct> products);
}
