/*
 * Wraps a catalogue product as a leaf entry, copying its identifier string, name and short
 * description into the node and leaving the image null.
 */
package de.rendavia.mticket.model.product.category_tree;

import de.rendavia.mticket.model.product.BaseProduct;

/**
 * A product entry of the product list.
 */
public class CategoryTreeItem extends CategoryNode {

    private final BaseProduct product;

    public CategoryTreeItem(BaseProduct product) {
        // A product without an identifier gets a null id instead of throwing.
        super(product.getProductIdentifier() == null ? null : product.getProductIdentifier().getIdentifier(),
                product.getName(), product.getShortDescription(), null);
        this.product = product;
    }

    public BaseProduct getProduct() {
        return product;
    }
}
