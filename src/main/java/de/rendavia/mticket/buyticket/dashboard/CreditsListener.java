package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.credit.Credit;

import java.util.List;

/**
 * Gets the customer's credits (CreditsLoadTask); empty when nobody is logged in or the shop
 * can't be reached.
 */
public interface CreditsListener {
    void onCreditsLoaded(List<Credit> credits);
}
