package de.rendavia.mticket.model.product;

import com.google.gson.JsonObject;

/**
 * The body of a product submit: the external product and the field values entered so far.
 */
public class ProductInput {

    private final ProductIdentifier productIdentifier;
    private final JsonObject parameters;
    private JsonObject fields;

    public ProductInput(ExternalProduct product) {
        this.productIdentifier = product == null ? null : product.getProductIdentifier();
        this.parameters = product == null ? null : product.getParameters();
    }

    public void setFields(JsonObject fields) {
        this.fields = fields;
    }
}
