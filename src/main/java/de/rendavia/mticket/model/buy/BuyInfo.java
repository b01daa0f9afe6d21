package de.rendavia.mticket.model.buy;

import de.rendavia.mticket.model.PaymentRedirect;

import java.util.Collections;
import java.util.List;

/**
 * The shop's answer to a purchase: paid or not (status "paid", "unpaid", "pending"), the purchase
 * ids of the tickets bought, a redirect to the payment provider when the customer must pay there,
 * and a message.
 */
public class BuyInfo {

    private boolean paid;
    private String status;
    private String message;
    private List<String> purchaseIds;
    private PaymentRedirect redirect;
    private long amount;
    private String currency;

    public boolean isPaid() {
        return paid || "paid".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getPurchaseIds() {
        return purchaseIds == null ? Collections.<String>emptyList() : purchaseIds;
    }

    public boolean needsRedirect() {
        return redirect != null;
    }

    public PaymentRedirect getRedirect() {
        return redirect;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
