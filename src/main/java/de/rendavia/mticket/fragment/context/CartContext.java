/*
 * Holds the state of one cart checkout: the price request body, the server's price response, the
 * selected payment method, the auth type and two flags, and carries it between Android components
 * as a Parcelable. Setting a new price response, or replacing its payment methods, looks up the
 * selected payment again by id in the current list, so a selection that is no longer listed
 * becomes null. setCartPriceResponse also writes or removes a last-change timestamp in shared
 * preferences, depending on the response status. The Parcel constructor must read fields in the
 * same order that writeToParcel writes them.
 */
package de.rendavia.mticket.fragment.context;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.ParcelUtils;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.util.List;

public class CartContext implements Parcelable {

    private static final String TAG = CartContext.class.getSimpleName();

    /**
     * Created on demand by getCartPriceRequestBody, so this field may be null while callers of the
     * getter never see null.
     */
    private CartPriceModel mCartPriceRequestBody;
    private CartPriceResponse mCartPriceResponse;
    private PaymentMethod mPayment;
    private MobileShopAuthType mAuthType;
    private boolean mAcceptedLogin;
    private boolean mHasOnlyCredits;

    public CartContext() {
    }

    /**
     * Replaces the selected payment with the object of the same id from the current response, or
     * with null if the response, its list or a match is missing; for example, a selected id that
     * is absent from a newly received list clears the selection.
     */
    private void checkSelectedPayment() {
        if (mPayment != null) {
            setPayment(getPaymentById(mPayment.getId()));
        }
    }

    /**
     * Finds a payment by id.
     *
     * @param paymentId payment id to find
     * @return the related payment method or null
     */
    private PaymentMethod getPaymentById(String paymentId) {
        if (mCartPriceResponse == null || mCartPriceResponse.getPaymentMethods() == null) {
            return null;
        }

        // Linear search in which the first method whose id equals paymentId wins, so duplicate ids
        // resolve to the earliest entry.
        for (PaymentMethod pm : mCartPriceResponse.getPaymentMethods()) {
            if (pm.getId().equals(paymentId)) {
                return pm;
            }
        }
        return null;
    }

    /**
     * Method which deletes all data from {@link CartContext} object, including the auth type.
     */
    public void clearData() {
        mCartPriceRequestBody = null;
        mCartPriceResponse = null;
        mPayment = null;
        mAuthType = null;
        mAcceptedLogin = false;
        mHasOnlyCredits = false;
    }

    /**
     * Method which is called to duplicate CartContext object. (deep copy)
     * @return a copy of {@link CartContext} object
     */
    public CartContext copy() {
        // One obtained parcel is shared by the three copy calls and recycled once at the end; the
        // auth type and both flags are assigned directly instead of going through it.
        CartContext cartContext = new CartContext();
        Parcel parcel = Parcel.obtain();
        cartContext.mCartPriceRequestBody = ParcelUtils
                .copyParcelable(parcel, mCartPriceRequestBody, CartPriceModel.class.getClassLoader());

        cartContext.mCartPriceResponse = ParcelUtils
                .copyParcelable(parcel, mCartPriceResponse, CartPriceResponse.class.getClassLoader());
        cartContext.mPayment = ParcelUtils
                .copyParcelable(parcel, mPayment, PaymentMethod.class.getClassLoader());
        cartContext.mAuthType = getAuthType();
        cartContext.mAcceptedLogin = isLoginAccepted();
        cartContext.mHasOnlyCredits = hasOnlyCredits();
        parcel.recycle();
        return cartContext;
    }

    public MobileShopAuthType getAuthType() {
        return mAuthType;
    }

    public CartPriceModel getCartPriceRequestBody() {
        // Lazily builds an empty model so callers can fill it in without a null check; after
        // clearData or setCartPriceRequestBody(null), the next call builds a new one.
        if (mCartPriceRequestBody == null) {
            mCartPriceRequestBody = new CartPriceModel(null, new CartPrice());
        }
        return mCartPriceRequestBody;
    }

    public CartPriceResponse getCartPriceResponse() {
        return mCartPriceResponse;
    }

    public PaymentMethod getPayment() {
        return mPayment;
    }

    /**
     * Returns information if the cart context only wants credits to be bought.
     * @return true if only credits are bought
     */
    public boolean hasOnlyCredits() {
        return mHasOnlyCredits;
    }

    /**
     * Returns true if {@link CartPriceResponse} is not <code>null</code> and payment methods are set.
     * @return a Boolean if payment methods are available or not
     */
    public boolean hasPaymentMethods() {
        // An empty payment list counts the same as a missing one, and the method returns false.
        return mCartPriceResponse != null
                && mCartPriceResponse.getPaymentMethods() != null
                && mCartPriceResponse.getPaymentMethods().size() > 0;
    }

    public boolean isLoginAccepted() {
        return mAcceptedLogin;
    }

    public void setAuthType(MobileShopAuthType mobileShopAuthType) {
        this.mAuthType = mobileShopAuthType;
    }

    public void setCartPriceRequestBody(CartPriceModel cartPriceRequestBody) {
        this.mCartPriceRequestBody = cartPriceRequestBody;
    }

    public void setCartPriceResponse(CartPriceResponse cartPriceResponse, Context context) {
        this.mCartPriceResponse = cartPriceResponse;
        // Runs before the status check, so the selection matches the new payment list even when
        // the status is null.
        checkSelectedPayment();

        if (cartPriceResponse != null && cartPriceResponse.getStatus() != null) {
            // Differences means the status is neither valid nor changed; for example, valid false
            // and changed true gives false, so the current time is stored, while valid false and
            // changed false removes the stored date.
            boolean containsDifferences = !cartPriceResponse.getStatus().isValid()
                    && !cartPriceResponse.getStatus().isChanged();
            if (containsDifferences) {
                SharedPrefsHelper.removeValue(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE);
            } else {
                long timeNow = TimeUtils.now();
                SharedPrefsHelper.saveString(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE,
                        String.valueOf(timeNow));
            }
        }
    }

    public void setHasOnlyCredits(boolean hasOnlyCredits) {
        mHasOnlyCredits = hasOnlyCredits;
    }

    public void setLoginAccepted(boolean loginAccepted) {
        this.mAcceptedLogin = loginAccepted;
    }

    public void setPayment(PaymentMethod payment) {
        this.mPayment = payment;
    }

    /**
     * Method which sets payment Provider list for {@link CartPriceResponse} object.
     * @param paymentMethods list of payment providers
     */
    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Without a response there is nothing to attach the list to, so the call is ignored and
        // the current selection stays as it is.
        if (mCartPriceResponse == null) {
            return;
        }
        mCartPriceResponse.setPaymentMethods(paymentMethods);
        checkSelectedPayment();
    }

    public static final Parcelable.Creator<CartContext> CREATOR = new Parcelable.Creator<CartContext>() {

        @Override
        public CartContext createFromParcel(Parcel parcel) {
            return new CartContext(parcel);
        }

        @Override
        public CartContext[] newArray(int size) {
            return new CartContext[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order here must match the Parcel constructor exactly; the booleans are written
        // as the ints 1 or 0.
        out.writeParcelable(mCartPriceRequestBody, flags);
        out.writeParcelable(mCartPriceResponse, flags);
        out.writeParcelable(mPayment, flags);
        out.writeSerializable(mAuthType);
        out.writeInt(mAcceptedLogin ? 1 : 0);
        out.writeInt(mHasOnlyCredits ? 1 : 0);
    }

    public CartContext(Parcel in) {
        mCartPriceRequestBody = in.readParcelable(CartPriceModel.class.getClassLoader());
        mCartPriceResponse = in.readParcelable(CartPriceResponse.class.getClassLoader());
        mPayment = in.readParcelable(PaymentMethod.class.getClassLoader());
        mAuthType = (MobileShopAuthType) in.readSerializable();
        // Only 1 maps to true, matching the 1/0 encoding used in writeToParcel.
        mAcceptedLogin = in.readInt() == 1;
        mHasOnlyCredits = in.readInt() == 1;
    }
}
