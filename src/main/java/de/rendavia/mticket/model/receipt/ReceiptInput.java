package de.rendavia.mticket.model.receipt;

/**
 * The body of a receipt request: the purchases and the e-mail address the receipt goes to (none: the
 * customer's).
 */
public class ReceiptInput {

    private String email;
    private ReceiptPurchase[] items;

    public ReceiptInput() {
    }

    public ReceiptInput(String email) {
        this.email = email;
    }

    public void setItems(ReceiptPurchase[] items) {
        this.items = items;
    }

    public ReceiptPurchase[] getItems() {
        return items;
    }

    public String getEmail() {
        return email;
    }
}
