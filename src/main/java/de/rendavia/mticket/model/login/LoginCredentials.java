package de.rendavia.mticket.model.login;

/**
 * The username and password a customer logs in with; the body of the login request.
 */
public class LoginCredentials {

    private final String username;
    private final String password;

    public LoginCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String toString() {
        // never the password
        return "LoginCredentials{username=" + username + "}";
    }
}
