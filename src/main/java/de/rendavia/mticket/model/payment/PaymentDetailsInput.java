package de.rendavia.mticket.model.payment;

import de.rendavia.mticket.common.GsonProvider;

/**
 * Asks which values a payment method needs before it can be added.
 */
public class PaymentDetailsInput {

    private final String identifier;

    public PaymentDetailsInput(String identifier) {
        this.identifier = identifier;
    }

    public String toJson() {
        return GsonProvider.getGson().toJson(this);
    }
}
