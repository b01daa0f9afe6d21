package de.rendavia.mticket.model.password;

/**
 * The answer to a password reset: a message for the customer (e.g. that a mail was sent).
 */
public class PasswordReset {

    private String message;

    public boolean hasMessage() {
        return message != null && !message.isEmpty();
    }

    public String getMessage() {
        return message;
    }
}
