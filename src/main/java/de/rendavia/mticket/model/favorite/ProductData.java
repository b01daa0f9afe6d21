package de.rendavia.mticket.model.favorite;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductField;

/**
 * A product of the catalogue with the configuration its form starts from: the default value of
 * each field, in the form's value layout (request block, then field name).
 */
public class ProductData {

    /** The values a new form of the product starts with. */
    public static class Config {
        private final JsonObject defaultValues;

        Config(JsonObject defaultValues) {
            this.defaultValues = defaultValues;
        }

        public JsonObject getDefaultValues() {
            return defaultValues.deepCopy();
        }
    }

    private final Product product;
    private final Config config;

    public ProductData(Product product) {
        this.product = product;
        JsonObject values = new JsonObject();
        for (ProductField field : product.getFields()) {
            JsonElement value = field.getJson().get("default");
            if (value != null && !value.isJsonNull() && field.getName() != null) {
                String block = field.getRequestBlock();
                if (!values.has(block)) {
                    values.add(block, new JsonObject());
                }
                values.getAsJsonObject(block).add(field.getName(), value);
            }
        }
        this.config = new Config(values);
    }

    public Product getProduct() {
        return product;
    }

    public Config getConfig() {
        return config;
    }
}
