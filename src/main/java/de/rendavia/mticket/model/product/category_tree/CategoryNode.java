/*
 * Plain holder of one catalogue category: an empty constructor, and a protected one through which
 * ProductNode and CategoryTreeItem copy id, name, description and image.
 */
package de.rendavia.mticket.model.product.category_tree;

import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the catalogue: its sub-categories and the products listed in it.
 */
public class CategoryNode {

    private String id;
    private String name;
    private String description;
    private String image;
    private List<CategoryNode> children = new ArrayList<>();
    private List<ProductIdentifier> products = new ArrayList<>();

    public CategoryNode() {
    }

    protected CategoryNode(String id, String name, String description, String image) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns a fresh empty list when the field is null, so callers can iterate without checks;
     * anything added to that fresh list is not kept.
     */
    public List<CategoryNode> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public List<ProductIdentifier> getProducts() {
        return products == null ? new ArrayList<>() : products;
    }
}
