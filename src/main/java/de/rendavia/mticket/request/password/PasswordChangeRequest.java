/*
 * Posts a JSON object built by the caller to the customer credentials save URL and reads the reply
 * as a PasswordChange; a session is required. The body is whatever the caller put into param, so
 * its field names are chosen outside this class.
 */
package de.rendavia.mticket.request.password;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.password.PasswordChange;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request changes the current password of the customer at the backend.
 */
public class PasswordChangeRequest extends BaseRequest {
    public PasswordChangeRequest(Context context, JsonObject param) {
        // param must not be null; its toString gives the compact JSON text that is sent as the
        // body.
        super(context, BackendManager.getInstance().getCustomerCredentialsSaveUrl(), param.toString());
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        // Uses the shared Gson; a malformed body makes fromJson throw a JsonSyntaxException, which
        // is not caught here.
        return gson.fromJson(response.getBody(), PasswordChange.class);
    }
}
