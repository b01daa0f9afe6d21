/*
 * Submits the user's choice of payment method, serialised by PaymentInput.toJson, to the payment
 * method add URL and parses the reply as a PaymentListResult; a session is required.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.payment.PaymentInput;
import de.rendavia.mticket.model.payment.PaymentListResult;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request sends the user's selection of the payment
 * method(s).
 */
public class PaymentRequest extends BaseRequest {

    public PaymentRequest(Context context, PaymentInput paymentInput) {
        // paymentInput must not be null. toJson is called once, at construction, so the body is
        // fixed from then on.
        super(context, BackendManager.getInstance().getPaymentMethodAddUrl(), paymentInput.toJson());
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        // The result type differs from the input type: the add call is read as a
        // PaymentListResult, not as a single method.
        return gson.fromJson(response.getBody(), PaymentListResult.class);
    }

}
