package de.rendavia.mticket.request.login;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.login.LoginCredentials;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Builds the request that logs a customer in with username and password; it answers a
 * LoginResponse with the new session's key. A login needs no session.
 */
public final class LoginRequestFactory {

    private LoginRequestFactory() {
    }

    public static BaseRequest create(Context context, LoginCredentials credentials) {
        return new BaseRequest(context, BackendManager.getBackend().getLoginUrl(),
                GsonProvider.getGson().toJson(credentials)) {
            @Override
            public Object parseResponse(HttpResponse response) {
                return GsonProvider.getGson().fromJson(response.getBody(), LoginResponse.class);
            }

            @Override
            public boolean isRetryable(String errorCode, String message) {
                return false;
            }
        };
    }
}
