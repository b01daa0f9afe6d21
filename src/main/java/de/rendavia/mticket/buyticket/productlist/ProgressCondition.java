package de.rendavia.mticket.buyticket.productlist;

/**
 * Whether something the product list waits for (the product sync) still runs (PollingTask).
 */
public interface ProgressCondition {
    boolean isActive();
}
