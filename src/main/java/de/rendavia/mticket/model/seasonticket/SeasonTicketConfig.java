package de.rendavia.mticket.model.seasonticket;

import com.google.gson.JsonObject;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * A stored season ticket's settings as kept in the customer's storage: its name, product and the
 * field values it was set up with.
 */
public class SeasonTicketConfig {

    private String name;
    private ProductIdentifier productIdentifier;
    private JsonObject fields;

    public SeasonTicketConfig(String name, ProductIdentifier productIdentifier, JsonObject fields) {
        this.name = name;
        this.productIdentifier = productIdentifier;
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public JsonObject getFields() {
        return fields == null ? new JsonObject() : fields;
    }
}
