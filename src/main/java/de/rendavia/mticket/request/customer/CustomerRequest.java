/*
 * Fetches the customer's credits from the backend's credit URL, posting an empty JSON object, and
 * parses them into the same Customer type as the customer-data request.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * The customer's credits, as the credit products with their values.
 */
public class CustomerRequest extends BaseRequest {

    public CustomerRequest(Context context) {
        super(context, BackendManager.getBackend().getCreditUrl());
    }

    /**
     * Needs the session: prepareRequest adds its key, or fails with a MessageException when none
     * is stored.
     */
    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        return GsonProvider.getGson().fromJson(response.getBody(), Customer.class);
    }
}
