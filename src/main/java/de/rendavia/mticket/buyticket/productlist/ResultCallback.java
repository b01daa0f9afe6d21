package de.rendavia.mticket.buyticket.productlist;

/**
 * Told that waiting ended (PollingTask): true when it gave up after its longest wait.
 */
public interface ResultCallback {
    void onResult(boolean timedOut);
}
