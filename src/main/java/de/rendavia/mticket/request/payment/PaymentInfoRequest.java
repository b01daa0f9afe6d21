/*
 * Posts the id of one payment method to the payment method remove URL and parses the reply as
 * PaymentInfo. It then attaches the same PaymentMethod object to that result. The method is held
 * in a field between construction and parsing so that parseResponse can attach it.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.payment.PaymentInfo;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request fetches the backend payment details about a payment operation.
 */
public class PaymentInfoRequest extends BaseRequest {

    /**
     * Set once in the constructor and read only in parseResponse.
     */
    private PaymentMethod payment;

    public PaymentInfoRequest(Context context, PaymentMethod payment) {
        // payment must not be null, because buildIdJson calls getId on it before the field is
        // assigned.
        super(context, BackendManager.getInstance().getPaymentMethodRemoveUrl(), buildIdJson(payment));
        this.payment = payment;
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    private static String buildIdJson(PaymentMethod payment) {
        JsonObject json = new JsonObject();
        // The body holds only the id, as {"id": ...}; no other field of the method is sent.
        json.addProperty("id", payment.getId());
        return json.toString();
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        PaymentInfo paymentInfo = gson.fromJson(response.getBody(), PaymentInfo.class);
        // Gson returns null for a body that holds no JSON value. The check skips setPaymentMethod
        // in that case and passes null on to the caller.
        if (paymentInfo != null) {
            paymentInfo.setPaymentMethod(payment);
        }
        return paymentInfo;
    }
}
