package de.rendavia.mticket.model.product.category_tree;

import de.rendavia.mticket.model.product.Product2;

/**
 * A product entry of the product list.
 */
public class CategoryTreeItem extends CategoryNode {

    private final Product2 product;

    public CategoryTreeItem(Product2 product) {
        super(product.getProductIdentifier() == null ? null : product.getProductIdentifier().getIdentifier(),
                product.getName(), product.getShortDescription(), null);
        this.product = product;
    }

    public Product2 getProduct() {
        return product;
    }
}
