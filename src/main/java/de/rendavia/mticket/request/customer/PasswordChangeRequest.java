/*
 * Posts the form values, written as JSON by the JsonObject's toString, to the backend's
 * credentials-save URL with the session key and parses the answer into a PasswordChangeResult.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import com.google.gson.JsonObject;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.customer.PasswordChangeResult;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Changes the customer's login credentials (user name, password) to the values of the form.
 */
public class PasswordChangeRequest extends BaseRequest {

    /**
     * The values object is sent as given; this class adds and checks no fields.
     */
    public PasswordChangeRequest(Context context, JsonObject values) {
        super(context, BackendManager.getBackend().getCustomerCredentialsSaveUrl(), values.toString());
    }

    /**
     * Without a stored session, prepareRequest throws a MessageException before any credentials
     * are sent.
     */
    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), PasswordChangeResult.class);
    }
}
