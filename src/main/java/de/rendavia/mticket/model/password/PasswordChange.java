package de.rendavia.mticket.model.password;

import de.rendavia.mticket.model.price.PriceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a password change: failed or not, the field errors, a message, what to do next
 * ("login": log in again) and a new session when the shop renewed it.
 */
public class PasswordChange {

    private boolean failed;
    private String message;
    private ServerAction serverAction;
    private String sessionToken;
    private ArrayList<PriceResult> errors;

    public boolean isFailed() {
        return failed || (errors != null && !errors.isEmpty());
    }

    public boolean hasMessage() {
        return message != null && !message.isEmpty();
    }

    public String getMessage() {
        return message;
    }

    /**
     * What the shop asks the app to do after the change, e.g. "LOGOUT".
     */
    public static class ServerAction {
        private String action;

        public String getAction() {
            return action;
        }
    }

    public ServerAction getServerAction() {
        return serverAction;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public boolean shouldSaveSession() {
        return sessionToken != null && !sessionToken.isEmpty();
    }

    public ArrayList<PriceResult> getErrors() {
        return errors == null ? new ArrayList<PriceResult>() : errors;
    }
}
