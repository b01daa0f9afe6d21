/*
 * Fetches the list of payment methods from the payment method list URL with no request body and
 * parses the reply into a PaymentMethods object with the shared Gson; a session is required.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.payment.PaymentMethods;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request loads available payment methods from the backend system.
 */
public class PaymentMethodsRequest extends BaseRequest {

    public PaymentMethodsRequest(Context context) {
        super(context, BackendManager.getInstance().getPaymentMethodListUrl());
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        // A malformed body makes fromJson throw a JsonSyntaxException, which is not caught here.
        return gson.fromJson(response.getBody(), PaymentMethods.class);
    }

}
