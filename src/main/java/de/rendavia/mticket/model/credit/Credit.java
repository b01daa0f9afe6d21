package de.rendavia.mticket.model.credit;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * A credit of the customer for a product (e.g. prepaid trips): the product it pays for.
 */
public class Credit {

    private ProductIdentifier productIdentifier;

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }
}
