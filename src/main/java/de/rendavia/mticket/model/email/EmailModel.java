package de.rendavia.mticket.model.email;

/**
 * The body of a request to send the registration mail again: the customer's user name.
 */
public class EmailModel {

    private final String username;

    public EmailModel(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
