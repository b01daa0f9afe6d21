package de.rendavia.mticket.buyticket.product;

/**
 * Told how saving a product as a favourite ended: the favourite's id (or a negative code), or that
 * the customer cancelled.
 */
public interface ProductCallback {

    void onResult(Integer result);

    void onCancel();
}
