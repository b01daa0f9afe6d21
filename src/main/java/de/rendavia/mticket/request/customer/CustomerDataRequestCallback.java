package de.rendavia.mticket.request.customer;

import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.request.HttpResponseStatus;

/**
 * Gets the customer's data, or the status it could not be had with.
 */
public interface CustomerDataRequestCallback {

    void onSuccess(Customer customer);

    void onError(HttpResponseStatus status);
}
