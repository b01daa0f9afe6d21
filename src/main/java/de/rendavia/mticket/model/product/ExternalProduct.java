package de.rendavia.mticket.model.product;

import com.google.gson.JsonObject;

/**
 * A product of another service sold through the shop (a trip of the journey planner): its
 * identifier, name and the parameters the service needs to price it.
 */
public class ExternalProduct {

    private ProductIdentifier productIdentifier;
    private String name;
    private JsonObject parameters;

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public String getName() {
        return name;
    }

    public JsonObject getParameters() {
        return parameters == null ? new JsonObject() : parameters;
    }
}
