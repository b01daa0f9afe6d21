package de.rendavia.mticket.buyticket.productlist;

/**
 * A page of the product list pager that sets up the shop's navigation when it is shown.
 */
public interface NavigationSetup {
    void setupNavigation();
}
