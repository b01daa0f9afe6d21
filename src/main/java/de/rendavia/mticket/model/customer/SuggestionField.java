package de.rendavia.mticket.model.customer;

/**
 * A value of an address suggestion: the field (and its block) it goes into.
 */
public class SuggestionField {

    private String group;
    private String field;
    private String value;

    public String getGroup() {
        return group;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }
}
