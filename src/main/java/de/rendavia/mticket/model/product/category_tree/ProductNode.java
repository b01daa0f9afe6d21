package de.rendavia.mticket.model.product.category_tree;

import de.rendavia.mticket.model.product.category_tree.app_models.ProductCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A category entry of the product list, with the entries (sub categories, products) inside it.
 */
public class ProductNode extends CategoryNode {

    private final List<CategoryNode> entries = new ArrayList<>();

    public ProductNode(CategoryNode category) {
        super(category.getId(), category.getName(), category.getDescription(), category.getImage());
    }

    public ProductCategory getCategory() {
        return new ProductCategory(getId(), getName(), getDescription(), getImage());
    }

    public List<CategoryNode> getEntries() {
        return entries;
    }
}
