package de.rendavia.mticket.model.tconnect;

/**
 * The answer to a connect login: the customer's id and the tokens of the session (the session ends
 * after sessionTimeout seconds).
 */
public class TConnectProfileResponse {

    private String userId;
    private String accessToken;
    private String refreshToken;
    private long sessionTimeout;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }
}
