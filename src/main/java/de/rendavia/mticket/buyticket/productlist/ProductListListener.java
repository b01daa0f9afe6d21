package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.model.product.category_tree.CategoryNode;

/**
 * Told which row of the product list was tapped: a category opens it, a product its form.
 */
public interface ProductListListener {
    void onItemClicked(CategoryNode entry);
}
