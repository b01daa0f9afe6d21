package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.model.price.Price;
import de.rendavia.mticket.model.price.PriceResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shop's answer to a cart price request: the cart's id, the priced cart, its total, the
 * customer's stored payments and the payment methods the cart allows, the customer data the
 * purchase still needs, the prices the customer must choose, and whether the cart changed.
 */
public class CartPriceResponse implements Parcelable {

    private String cartId;
    private boolean cartExisting;
    private CartPrice cart;
    private CartPrice price;
    private List<Payment> payments;
    private List<PaymentMethod> paymentMethods;
    private Customer customer;
    private List<PriceResult> requiredCustomerFields;
    private List<Price> requiredPrices;
    private Status status;
    private boolean paymentBlocked;

    /**
     * Whether the cart is as the customer left it: valid, or changed by the shop (prices, removed
     * products).
     */
    public static class Status {
        private boolean valid = true;
        private boolean changed;

        public boolean isValid() {
            return valid;
        }

        public boolean isChanged() {
            return changed;
        }
    }

    public String getCartId() {
        return cartId;
    }

    public boolean isCartExisting() {
        return cartExisting;
    }

    public CartPrice getCart() {
        return getPriceCart();
    }

    public CartPrice getPriceCart() {
        if (cart == null) {
            cart = new CartPrice();
        }
        return cart;
    }

    /**
     * The totals: amount and currency.
     */
    public CartPrice getPrice() {
        return price != null ? price : getPriceCart();
    }

    public CartPrice getCartPrice() {
        return getPrice();
    }

    public List<Payment> getPayments() {
        return payments == null ? new ArrayList<Payment>() : payments;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public Customer getCustomer() {
        return customer;
    }

    public List<PriceResult> getRequiredCustomerFields() {
        return requiredCustomerFields == null ? Collections.<PriceResult>emptyList() : requiredCustomerFields;
    }

    public boolean hasRequiredPrices() {
        return requiredPrices != null && !requiredPrices.isEmpty();
    }

    public List<Price> getRequiredPrices() {
        return requiredPrices == null ? Collections.<Price>emptyList() : requiredPrices;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The shop blocks payment for this cart (e.g. the customer's account is locked).
     */
    public boolean isPaymentBlocked() {
        return paymentBlocked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<CartPriceResponse> CREATOR = JsonParcelUtil.creator(CartPriceResponse.class);
}
