package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.buyticket.dashboard.DashboardListener;

/**
 * The product list's side of loading the catalogue: the load started, the categories arrived.
 */
public interface ProductListCallback extends DashboardListener {
    void onProductLoadStarted();
}
