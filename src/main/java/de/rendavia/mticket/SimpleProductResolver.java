package de.rendavia.mticket;

import android.content.Context;

import de.rendavia.mticket.model.favorite.ProductData;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductLookup;

/**
 * Finds the shop's product that the host app names by its identifier, in the synced catalogue.
 */
public class SimpleProductResolver {

    public static final String TYPE_LOCAL = "local";

    private final Product product;

    public SimpleProductResolver(Context context, String identifier) {
        this.product = identifier == null ? null
                : ProductLookup.findProduct(context, new ProductIdentifier(TYPE_LOCAL, identifier));
    }

    /**
     * Whether the catalogue on this device holds the product.
     */
    public boolean isLocalProduct() {
        return product != null;
    }

    public Product getProduct() {
        return product;
    }

    public ProductData getProductData() {
        return product == null ? null : new ProductData(product);
    }
}
