package de.rendavia.mticket.model.message;

/**
 * An error the shop names for a cart (e.g. a voucher that does not apply).
 */
public class PaymentMessage {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
