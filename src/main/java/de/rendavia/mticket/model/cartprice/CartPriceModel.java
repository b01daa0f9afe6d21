package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of a cart price request: the cart, and the id the shop gave it with the first answer.
 */
public class CartPriceModel implements Parcelable {

    private String cartId;
    private CartPrice cart;
    private Map<String, String> options;

    public CartPriceModel(String cartId, CartPrice cart) {
        this.cartId = cartId;
        this.cart = cart;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public CartPrice getCart() {
        if (cart == null) {
            cart = new CartPrice();
        }
        return cart;
    }

    public CartPrice getCartPrice() {
        return getCart();
    }

    public Map<String, String> getOptions() {
        if (options == null) {
            options = new HashMap<>();
        }
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<CartPriceModel> CREATOR = JsonParcelUtil.creator(CartPriceModel.class);
}
