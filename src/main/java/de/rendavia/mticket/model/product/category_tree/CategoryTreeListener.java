package de.rendavia.mticket.model.product.category_tree;

import java.util.List;

/**
 * Told the category tree of the catalogue once it is loaded.
 */
public interface CategoryTreeListener {

    void onCategoryTreeLoaded(List<CategoryNode> categoryTree);
}
