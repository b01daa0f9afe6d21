package de.rendavia.mticket.model.product;

import java.util.List;

/**
 * What a product form is filled in for: a product (its identifier and title) and the products whose
 * fields it shows.
 */
public interface ProductInfo {

    List<Product> getProducts();

    ProductIdentifier getProductIdentifier();

    String getTitle();
}
