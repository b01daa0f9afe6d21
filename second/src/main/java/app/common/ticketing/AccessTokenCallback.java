package app.common.ticketing;

/**
 * Receives the access token a ticketing library issues for a web ticket page, or the failure.
 */
public interface AccessTokenCallback {

    default void onAccessToken(String token) {
    }

    default void onAccessTokenError(String message) {
    }
}
