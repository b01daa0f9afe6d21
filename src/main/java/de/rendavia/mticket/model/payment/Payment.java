package de.rendavia.mticket.model.payment;

/**
 * A stored payment of the customer as a cart price names it: a payment method with the account it
 * charges (masked number) and its logo.
 */
public class Payment extends PaymentMethod {

    private String accountNumber;
    private String imageId;
    private boolean simpleAccess;

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean hasAccountInfo() {
        return accountNumber != null && !accountNumber.isEmpty();
    }

    public String getImageId() {
        return imageId;
    }

    /**
     * Usable without asking the customer for anything (a stored card, a wallet).
     */
    public boolean hasSimpleAccess() {
        return simpleAccess;
    }

    public boolean isUsableWithoutInput() {
        return hasSimpleAccess() && isEnabled() && !isConfirmationRequired();
    }
}
