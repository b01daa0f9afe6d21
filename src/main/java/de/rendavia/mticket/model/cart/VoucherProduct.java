package de.rendavia.mticket.model.cart;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * A product a voucher applies to.
 */
public class VoucherProduct {

    private ProductIdentifier productIdentifier;

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }
}
