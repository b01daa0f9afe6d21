package de.rendavia.mticket.buyticket.productlist;

/**
 * A shop screen that sets up the shop's navigation (title, back button, tabs) when shown.
 */
public interface NavigationHost {
    void setupNavigation();
}
