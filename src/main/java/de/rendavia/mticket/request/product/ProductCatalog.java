package de.rendavia.mticket.request.product;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.Product2;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;

import java.util.List;

/**
 * Field names are serialised as "a" and "b", so the JSON keys must match those exactly.
 */
public class ProductCatalog {
    @SerializedName("a")
    private List<Product2> products;
    @SerializedName("b")
    private List<CategoryNode> categoryTree;

    public ProductCatalog() {
    }

    public List<CategoryNode> getCategoryTree() {
        return categoryTree;
    }

    public List<Product2> getProducts() {
        return products;
    }

    public ProductCatalog(List<Product2> products, List<CategoryNode> categoryTree) {
        this.products = products;
        this.categoryTree = categoryTree;
    }

    /**
     * Serialises only the category tree; products are left out.
     */
    public String toJson() {
        Gson gson = GsonProvider.getGson();
        return gson.toJson(categoryTree);
    }

    /**
     * Serialises the whole catalogue, products and category tree (the "a"/"b" form it is read in).
     */
    public String toJson2() {
        return GsonProvider.getGson().toJson(this);
    }
}
