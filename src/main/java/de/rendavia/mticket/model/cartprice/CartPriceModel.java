package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;


/**
 * The body of a cart price request: the cart, and the id the shop gave it with the first answer.
 */
public class CartPriceModel implements Parcelable {

    private String cartId;
    private CartPrice cart;
    private Options options;

    /**
     * How the cart is to be bought: anonymously (without an account), and whether the shop allows
     * that for this cart (unless it says otherwise, it does).
     */
    public static class Options {
        private boolean anonymous;
        private Boolean anonymousAllowed;

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }

        public boolean isAnonymous() {
            return anonymous;
        }

        public boolean isAnonymousAllowed() {
            return anonymousAllowed == null || anonymousAllowed;
        }
    }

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

    public int getProductCount() {
        return getCart().getCartProducts().size();
    }

    public Options getOptions() {
        if (options == null) {
            options = new Options();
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
