/*
 * Keeps a CartContext only in memory and reports itself as non-persistent, while still able to
 * carry that context through a Parcel; getCartContext creates an empty context on first access, so
 * a holder never hands out null.
 */
package de.rendavia.mticket.fragment.context;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the {@link CartContext} object in memory without persisting it.
 */

public class CartContextHolder implements CartContextProvider, Parcelable {

    private CartContext cartContext;

    public CartContextHolder() {

    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    public static final Parcelable.Creator<CartContextHolder> CREATOR = new Parcelable.Creator<CartContextHolder>() {

        @Override
        public CartContextHolder createFromParcel(Parcel parcel) {
            return new CartContextHolder(parcel);
        }

        @Override
        public CartContextHolder[] newArray(int size) {
            return new CartContextHolder[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue records the value's type along with it, so the matching readValue in the
        // Parcel constructor restores either a CartContext or null.
        out.writeValue(cartContext);
    }

    public CartContextHolder(Parcel in) {
        cartContext = (CartContext) in.readValue(CartContext.class.getClassLoader());
    }

    /**
     * Set the cart context.
     *
     * @param cartContext the cart context to hold
     */
    public void setCartContext(CartContext cartContext) {
        this.cartContext = cartContext;
    }

    /**
     * Get the cart context.
     *
     * @return cart context
     */
    @Override
    public CartContext getCartContext() {
        // Because of lazy creation, a holder restored from a parcel with no context, or given null
        // through setCartContext, yields a fresh empty context.
        if (cartContext == null) {
            cartContext = new CartContext();
        }
        return cartContext;
    }
}
