package de.rendavia.mticket.model.payment;

import com.google.gson.JsonArray;

/**
 * The form a payment method needs before it can be added (field blocks like a product's).
 */
public class PaymentDetails {

    private String identifier;
    private JsonArray fields;

    public String getIdentifier() {
        return identifier;
    }

    public JsonArray getFields() {
        return fields == null ? new JsonArray() : fields;
    }
}
