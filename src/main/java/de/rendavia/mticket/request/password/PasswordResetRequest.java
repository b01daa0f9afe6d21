/*
 * Asks the backend to reset a customer's password. The username is wrapped in a one-field JSON
 * object and posted to the password reset URL without a session, and the reply is read as a
 * PasswordReset.
 */
package de.rendavia.mticket.request.password;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.password.PasswordReset;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request sends the username to the backend to reset
 * the customer's password.
 */
public class PasswordResetRequest extends BaseRequest {
    public PasswordResetRequest(Context context, String username) {
        // buildUsernameJson is static because it runs as an argument to super, where no instance
        // member may be used yet.
        super(context, BackendManager.getInstance().getCustomerPasswordResetUrl(), buildUsernameJson(username));
    }

    /**
     * For the username user1 this returns {"username":"user1"}; JsonObject escapes quotes and
     * other special characters, so any username stays valid JSON.
     */
    private static String buildUsernameJson(String username) {
        JsonObject json = new JsonObject();
        json.addProperty("username", username);
        return json.toString();
    }

    @Override
    public boolean requiresSession() {
        // Returns false, so the reset can be sent without a logged-in session.
        return false;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(response.getBody(), PasswordReset.class);
    }
}
