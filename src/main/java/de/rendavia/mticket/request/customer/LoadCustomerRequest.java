/*
 * Loads the editable customer form from the backend's customer-fields URL with an empty JSON body;
 * the answer is read as a Customer, the type the other customer requests use too.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * The form of the customer's data with its values, to edit them.
 */
public class LoadCustomerRequest extends BaseRequest {

    public LoadCustomerRequest(Context context) {
        super(context, BackendManager.getBackend().getCustomerFieldsUrl());
    }

    /**
     * Prepared with the session key; a missing key stops the request with a MessageException.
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
