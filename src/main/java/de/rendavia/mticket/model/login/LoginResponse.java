package de.rendavia.mticket.model.login;

import java.util.List;

/**
 * The backend's answer to a login: the session key of a native login, or the authorizations a
 * web login hands back.
 */
public class LoginResponse {

    private String sessionKey;
    private List<LoginAuthorization> authorizations;

    public String getSessionKey() {
        return sessionKey;
    }

    public List<LoginAuthorization> getAuthorizations() {
        return authorizations;
    }

    public void setAuthorization(List<LoginAuthorization> authorizations) {
        this.authorizations = authorizations;
    }

    @Override
    public String toString() {
        return "LoginResponse{sessionKey set=" + (sessionKey != null) + ", authorizations=" + (authorizations == null ? 0 : authorizations.size()) + "}";
    }
}
