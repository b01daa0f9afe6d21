package de.rendavia.mticket.model.customer;

import de.rendavia.mticket.model.price.PriceResult;

import java.util.ArrayList;

/**
 * The answer to changing the login credentials: field errors, a message, and a renewed session.
 */
public class PasswordChangeResult {

    private String message;
    private ServerMessage serverMessage;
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

    /**
     * A message of the shop to the app: its type ("LOGOUT": the session ended) and text.
     */
    public static class ServerMessage {
        private String type;
        private String text;

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }
    }

    public ServerMessage getServerMessage() {
        return serverMessage;
    }

    public boolean hasSessionUpdate() {
        return sessionUpdate != null && !sessionUpdate.isEmpty();
    }

    public String getSessionUpdate() {
        return sessionUpdate;
    }
}
