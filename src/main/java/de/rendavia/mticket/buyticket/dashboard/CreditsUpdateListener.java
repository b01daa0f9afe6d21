package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.product.Product2;

import java.util.List;

/**
 * The dashboard's credit panel: built from the products of the customer's credits
 * (CreditLoadTask).
 */
public interface CreditsUpdateListener {
    void updateCreditsPanel(List<Product2> products);
}
