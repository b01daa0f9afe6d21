package de.rendavia.mticket.buyticket.product;

import android.content.Context;

import de.rendavia.mticket.buyticket.payment.PaymentSelector;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;

/**
 * What a priced cart needs before it can be bought: 1 the customer's data the shop asks for,
 * 2 a payment to choose, 3 a payment at all (none is offered), 4 nothing (buy). A customer who
 * must log in first chooses the payment after logging in.
 */
public final class CartValidityHelper {

    public static final int STEP_CUSTOMER_DATA = 1;
    public static final int STEP_CHOOSE_PAYMENT = 2;
    public static final int STEP_NO_PAYMENT = 3;
    public static final int STEP_BUY = 4;

    private CartValidityHelper() {
    }

    public static int getNextStep(Context context, CartPriceResponse response, CartContextProvider provider, boolean loginRequired) {
        if (response == null) {
            return STEP_CUSTOMER_DATA;
        }
        if (response.getRequiredCustomerFields() != null && !response.getRequiredCustomerFields().isEmpty()) {
            return STEP_CUSTOMER_DATA;
        }
        CartContext cart = provider.getCartContext();
        if (cart.hasOnlyCredits() || cart.getPayment() != null) {
            return STEP_BUY;
        }
        if (response.getPayments() == null || response.getPayments().isEmpty()) {
            return loginRequired ? STEP_CHOOSE_PAYMENT : STEP_NO_PAYMENT;
        }
        return PaymentSelector.getDefaultPayment(context, response.getPayments()) != null ? STEP_BUY : STEP_CHOOSE_PAYMENT;
    }
}
