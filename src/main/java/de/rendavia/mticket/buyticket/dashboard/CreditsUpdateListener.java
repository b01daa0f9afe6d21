package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.product.BaseProduct;

import java.util.List;

/**
 * The dashboard's credit panel: built from the products of the customer's credits
 * (CreditLoadTask).
 */
public interface CreditsUpdateListener {
    void updateCreditsPanel(List<BaseProduct> products);
}
