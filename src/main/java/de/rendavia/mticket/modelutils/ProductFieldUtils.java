package de.rendavia.mticket.modelutils;

import com.google.gson.JsonElement;

import de.rendavia.mticket.model.product.ProductField;

/**
 * Rules about the fields of a product form.
 */
public final class ProductFieldUtils {

    private ProductFieldUtils() {
    }

    /**
     * Whether the customer has to fill the field in: not when it is read-only, nor when its kind
     * only shows something (display), stands for a value the app fills (placeholder) or shows
     * nothing (empty). A payment whose products have no such field is added without its form.
     */
    public static boolean requiresInput(ProductField field) {
        if (field == null || field.isReadOnly()) {
            return false;
        }
        JsonElement kind = field.getContent().get("kind");
        String name = kind == null || kind.isJsonNull() ? "standard" : kind.getAsString();
        return !"display".equals(name) && !"placeholder".equals(name) && !"empty".equals(name);
    }
}
