package de.rendavia.mticket.model.receipt;

/**
 * A purchase a receipt is asked for: its purchase id and the customer code printed on the ticket.
 */
public class ReceiptPurchase {

    private final String purchaseId;
    private final String customerCode;

    public ReceiptPurchase(String purchaseId, String customerCode) {
        this.purchaseId = purchaseId;
        this.customerCode = customerCode;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getCustomerCode() {
        return customerCode;
    }
}
