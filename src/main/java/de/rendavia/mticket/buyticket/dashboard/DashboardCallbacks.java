package de.rendavia.mticket.buyticket.dashboard;

import de.rendavia.mticket.model.credit.CreditItem;

import java.util.List;

/**
 * A screen that shows the customer's credits (dashboard, credit tab): it gets them once loaded.
 */
public interface DashboardCallbacks {
    void onCreditsLoaded(List<CreditItem> credits);
}
