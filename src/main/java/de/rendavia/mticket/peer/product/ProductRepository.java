/*
 * Builds one ProductLookup from the database provider and passes single-product queries to it; a
 * null or unknown identifier yields null.
 */
package de.rendavia.mticket.peer.product;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * The stored catalogue, asked for one product at a time.
 */
public class ProductRepository {

    private final ProductLookup lookup;

    public ProductRepository(DatabaseProvider databaseProvider) {
        this.lookup = new ProductLookup(databaseProvider);
    }

    public Product findProduct(ProductIdentifier identifier) {
        return lookup.findProduct(identifier);
    }
}
