package de.rendavia.mticket.model.customer;

import de.rendavia.mticket.model.price.PriceResult;

import java.util.ArrayList;

/**
 * The answer to saving customer data: saved (with the customer, and the credentials of a new
 * account), field errors, or suggestions for the address; a message for the customer.
 */
public class CustomerResult {

    private String status;
    private String message;
    /** The addresses the shop suggests for the customer's data, with a refused answer. */
    private Suggestions customer;
    private String username;
    private String password;
    private ArrayList<PriceResult> errors;
    private Suggestions suggestions;

    public boolean isSaved() {
        return "saved".equals(status);
    }

    public boolean isError() {
        return "error".equals(status) || (errors != null && !errors.isEmpty());
    }

    public boolean isSuggestion() {
        return "suggestion".equals(status) && suggestions != null;
    }

    public Suggestions getSuggestions() {
        return suggestions;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasCustomer() {
        return customer != null;
    }

    public Suggestions getCustomer() {
        return customer;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public ArrayList<PriceResult> getErrors() {
        return errors == null ? new ArrayList<PriceResult>() : errors;
    }
}
