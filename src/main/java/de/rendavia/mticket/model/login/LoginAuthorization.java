package de.rendavia.mticket.model.login;

/**
 * One authorization a web login hands back (its kind and token); the session keeps them and the
 * shop's web pages get them back as the authorization parameter.
 */
public class LoginAuthorization {

    private String type;
    private String token;

    public LoginAuthorization(String type, String token) {
        this.type = type;
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
