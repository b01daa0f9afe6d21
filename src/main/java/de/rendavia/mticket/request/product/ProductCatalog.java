/*
 * Holds a product list and a category tree read from the JSON keys a and b. It writes them back
 * out either as the tree alone or as the whole object.
 */
package de.rendavia.mticket.request.product;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;

import java.util.List;

public class ProductCatalog {
    /**
     * Gson maps the JSON key a to this field, so renaming the field does not change the wire name.
     */
    @SerializedName("a")
    private List<BaseProduct> products;
    @SerializedName("b")
    private List<CategoryNode> categoryTree;

    /**
     * The constructor without arguments lets Gson create instances while parsing.
     */
    public ProductCatalog() {
    }

    public List<CategoryNode> getCategoryTree() {
        return categoryTree;
    }

    public List<BaseProduct> getProducts() {
        return products;
    }

    public ProductCatalog(List<BaseProduct> products, List<CategoryNode> categoryTree) {
        this.products = products;
        this.categoryTree = categoryTree;
    }

    public String toJson() {
        Gson gson = GsonProvider.getGson();
        // Serialises only the category tree, giving a JSON array, and leaves the products out;
        // with a null tree Gson returns the text null.
        return gson.toJson(categoryTree);
    }

    /**
     * Serialises the whole catalogue, products and category tree (the "a"/"b" form it is read in).
     */
    public String toJson2() {
        return GsonProvider.getGson().toJson(this);
    }
}
