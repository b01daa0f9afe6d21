/*
 * Loads the customer's credential fields from the credentials fields URL, sending a fixed empty
 * JSON object as the body, and parses the reply as a PasswordLoadResult; a session is required.
 */
package de.rendavia.mticket.request.password;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.password.PasswordLoadResult;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request loads the current password status from the backend.
 */
public class PasswordStatusRequest extends BaseRequest {

    public PasswordStatusRequest(Context context) {
        // The body is the literal {} rather than no body at all, so the call carries an empty JSON
        // object even though it passes no parameters.
        super(context, BackendManager.getInstance().getCustomerCredentialsFieldsUrl(), "{}");
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(response.getBody(), PasswordLoadResult.class);
    }

}
