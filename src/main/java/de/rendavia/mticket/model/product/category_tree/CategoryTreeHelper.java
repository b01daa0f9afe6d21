package de.rendavia.mticket.model.product.category_tree;

import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the product list from the catalogue's category tree and products: category entries
 * (ProductNode) holding sub categories and product entries (CategoryTreeItem). Products the
 * catalogue does not hold, and hidden ones, are left out, and so are categories left empty.
 */
public final class CategoryTreeHelper {

    private CategoryTreeHelper() {
    }

    /**
     * The tree with its products resolved; the result lists the top level categories.
     */
    public static List<CategoryNode> mergeProducts(List<CategoryNode> categoryTree, List<BaseProduct> products) {
        List<CategoryNode> merged = new ArrayList<>();
        if (categoryTree != null) {
            for (CategoryNode category : categoryTree) {
                ProductNode node = merge(category, products);
                if (node != null) {
                    merged.add(node);
                }
            }
        }
        return merged;
    }

    private static ProductNode merge(CategoryNode category, List<BaseProduct> products) {
        ProductNode node = new ProductNode(category);
        for (CategoryNode child : category.getChildren()) {
            ProductNode childNode = merge(child, products);
            if (childNode != null) {
                node.getEntries().add(childNode);
            }
        }
        for (ProductIdentifier identifier : category.getProducts()) {
            BaseProduct product = find(products, identifier);
            if (product != null && !product.isHidden()) {
                node.getEntries().add(new CategoryTreeItem(product));
            }
        }
        return node.getEntries().isEmpty() ? null : node;
    }

    private static BaseProduct find(List<BaseProduct> products, ProductIdentifier identifier) {
        if (products != null) {
            for (BaseProduct product : products) {
                if (identifier.equals(product.getProductIdentifier())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * The entries sorted (recursively) with the comparator; a single top level category is opened,
     * so that its entries are the list.
     */
    public static List<CategoryNode> buildCategoryList(List<CategoryNode> entries, Comparator<CategoryNode> comparator) {
        List<CategoryNode> list = new ArrayList<>(entries);
        Collections.sort(list, comparator);
        for (CategoryNode entry : list) {
            if (entry instanceof ProductNode) {
                List<CategoryNode> sorted = buildCategoryList(((ProductNode) entry).getEntries(), comparator);
                ((ProductNode) entry).getEntries().clear();
                ((ProductNode) entry).getEntries().addAll(sorted);
            }
        }
        if (list.size() == 1 && list.get(0) instanceof ProductNode) {
            return ((ProductNode) list.get(0)).getEntries();
        }
        return list;
    }

    /**
     * The entries of the category with the id, searched at every level; empty when there is none.
     */
    public static List<CategoryNode> filterByCategory(List<CategoryNode> entries, String categoryId) {
        if (entries != null) {
            for (CategoryNode entry : entries) {
                if (entry instanceof ProductNode) {
                    if (entry.getId() != null && entry.getId().equals(categoryId)) {
                        return ((ProductNode) entry).getEntries();
                    }
                    List<CategoryNode> found = filterByCategory(((ProductNode) entry).getEntries(), categoryId);
                    if (!found.isEmpty()) {
                        return found;
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Whether the product is listed in a category of the tree (at any level).
     */
    public static boolean containsProduct(List<CategoryNode> categoryTree, ProductIdentifier identifier) {
        if (categoryTree != null) {
            for (CategoryNode category : categoryTree) {
                if (category.getProducts().contains(identifier) || containsProduct(category.getChildren(), identifier)) {
                    return true;
                }
            }
        }
        return false;
    }
}
