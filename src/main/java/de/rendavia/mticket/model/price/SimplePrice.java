package de.rendavia.mticket.model.price;

/**
 * A value the shop sets in a field (the field shows it instead of the customer's input).
 */
public class SimplePrice extends Price {

    private String value;

    public String getValue() {
        return value;
    }
}
