package de.rendavia.mticket.services.widget;

import de.rendavia.mticket.model.product.PersonalTopSeller;

import java.util.List;

/**
 * Gets the shop's top sellers for the products widget (TopSellerAsyncTask).
 */
public interface TopSellerCallback {
    void onTopSellerLoaded(List<PersonalTopSeller> topSellers);
}
