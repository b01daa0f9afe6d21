/*
 * Posts one payment method's id to the payment method set-default URL, parses the reply as a
 * PaymentReceipt and attaches the same PaymentMethod object to it. The method travels from the
 * constructor to parseResponse in a field, so the receipt is tied to the method this request was
 * built for.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.model.payment.PaymentReceipt;
import de.rendavia.mticket.request.BaseRequest;
import de.rendavia.mticket.request.HttpResponse;

/**
 * This request fetches a backend payment receipt for a payment operation.
 */
public class PaymentReceiptRequest extends BaseRequest {

    /**
     * Assigned after super returns and read only when the response is parsed.
     */
    private PaymentMethod payment;

    public PaymentReceiptRequest(Context context, PaymentMethod payment) {
        // payment must not be null, since buildIdJson reads its id before the field is set.
        super(context, BackendManager.getInstance().getPaymentMethodSetDefaultUrl(), buildIdJson(payment));
        this.payment = payment;
    }

    @Override
    public boolean requiresSession() {
        return true;
    }

    private static String buildIdJson(PaymentMethod payment) {
        JsonObject json = new JsonObject();
        // Sends only {"id": ...}. The return type of getId picks the addProperty overload, and
        // that overload decides whether the id goes out as a JSON string or a number.
        json.addProperty("id", payment.getId());
        return json.toString();
    }

    @Override
    public Object parseResponse(HttpResponse response) {
        Gson gson = GsonProvider.getGson();
        PaymentReceipt paymentReceipt = gson.fromJson(response.getBody(), PaymentReceipt.class);
        // A body that Gson reads as no value gives null; the guard then skips setPaymentMethod and
        // returns the null unchanged.
        if (paymentReceipt != null) {
            paymentReceipt.setPaymentMethod(payment);
        }
        return paymentReceipt;
    }
}
