package de.rendavia.mticket.model.receipt;

/**
 * A receipt: the address of its document and a message for the customer.
 */
public class ReceiptEntry {

    private String url;
    private String message;

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
