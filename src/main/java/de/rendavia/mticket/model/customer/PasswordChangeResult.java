package de.rendavia.mticket.model.customer;

import de.rendavia.mticket.model.price.PriceResult;

import java.util.ArrayList;

/**
 * The answer to changing the login credentials: field errors, a message, and a renewed session.
 */
public class PasswordChangeResult {

    private String message;
    private String serverMessage;
    private String sessionUpdate;
    private ArrayList<PriceResult> fieldErrors;

    public boolean hasFieldErrors() {
        return fieldErrors != null && !fieldErrors.isEmpty();
    }

    public ArrayList<PriceResult> getFieldErrors() {
        return fieldErrors == null ? new ArrayList<PriceResult>() : fieldErrors;
    }

    public boolean hasMessage() {
        return message != null && !message.isEmpty();
    }

    public String getMessage() {
        return message;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public boolean hasSessionUpdate() {
        return sessionUpdate != null && !sessionUpdate.isEmpty();
    }

    public String getSessionUpdate() {
        return sessionUpdate;
    }
}
