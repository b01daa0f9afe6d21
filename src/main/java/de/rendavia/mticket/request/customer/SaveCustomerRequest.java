/*
 * Posts the customer object's JSON to the backend's customer-save URL and parses the answer into a
 * CustomerResult.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import com.google.gson.JsonObject;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.customer.CustomerResult;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * Saves the customer's data (or registers a new customer when there is no session).
 */
public class SaveCustomerRequest extends BaseRequest {

    /**
     * Keeps the default requiresSession of false, so prepareRequest sets only the client and
     * application-key headers and never fails for want of a session.
     */
    public SaveCustomerRequest(Context context, JsonObject customer) {
        super(context, BackendManager.getBackend().getCustomerSaveUrl(), customer.toString());
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), CustomerResult.class);
    }
}
