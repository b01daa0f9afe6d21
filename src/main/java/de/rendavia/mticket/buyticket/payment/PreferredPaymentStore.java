package de.rendavia.mticket.buyticket.payment;

/**
 * The payment the customer bought with last time, offered first next time.
 */
public class PreferredPaymentStore {

    private static final String PREFERRED = "preferred_payment";

    private final PaymentPreferences preferences;

    public PreferredPaymentStore(PaymentPreferences preferences) {
        this.preferences = preferences;
    }

    public String getPreferredPaymentId() {
        return preferences.getString(PREFERRED);
    }

    public void setPreferredPaymentId(String paymentId) {
        preferences.putString(PREFERRED, paymentId);
    }
}
