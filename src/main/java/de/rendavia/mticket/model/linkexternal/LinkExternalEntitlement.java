package de.rendavia.mticket.model.linkexternal;

import de.rendavia.mticket.model.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The form to link a ticket bought elsewhere to the account: the products whose fields it asks.
 */
public class LinkExternalEntitlement {

    private List<Product> products;

    public List<Product> getProducts() {
        return products == null ? new ArrayList<Product>() : products;
    }
}
