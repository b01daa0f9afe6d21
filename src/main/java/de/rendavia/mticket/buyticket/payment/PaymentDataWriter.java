package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import de.rendavia.mticket.model.payment.PaymentMethod;

import java.util.Locale;
import java.util.Map;

/**
 * The values a purchase sends with its payment method: the method's key and provider, and the
 * device's language for the provider's pages.
 */
public final class PaymentDataWriter {

    private PaymentDataWriter() {
    }

    public static void putPaymentData(Context context, PaymentMethod payment, Map<String, String> data) {
        if (payment == null) {
            return;
        }
        data.put("paymentKey", payment.getPaymentKey());
        if (payment.getProviderType() != null && !payment.getProviderType().isEmpty()) {
            data.put("providerType", payment.getProviderType());
        }
        data.put("language", Locale.getDefault().getLanguage());
    }
}
