/*
 * Sends payment details supplied by the caller, serialised by PaymentDetailsInput.toJson, to the
 * payment method eval URL and reads the reply as PaymentDetails; a session is required.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import com.google.gson.Gson;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.payment.PaymentDetails;
import de.rendavia.mticket.model.payment.PaymentDetailsInput;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request sends the payment details to the backend.
 */
public class PaymentDetailsRequest extends BaseRequest {

    public PaymentDetailsRequest(Context context, PaymentDetailsInput paymentDetailsInput) {
        // paymentDetailsInput must not be null. Its toJson runs once here, so later changes to the
        // input object do not reach this request's body string.
        super(context, BackendManager.getInstance().getPaymentMethodEvalUrl(), paymentDetailsInput.toJson());
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        // A malformed reply makes fromJson throw, which is not caught here.
        return gson.fromJson(response.getBody(), PaymentDetails.class);
    }

}
