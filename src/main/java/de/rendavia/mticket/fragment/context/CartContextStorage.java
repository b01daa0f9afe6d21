package de.rendavia.mticket.fragment.context;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.buyticket.payment.PaymentHelper;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

import java.lang.ref.WeakReference;

/**
 * Storage which holds the {@link CartContext} object and persists it in the shared preferences.
 */

public final class CartContextStorage implements CartContextProvider, TickeosLibraryLoginEventListener {

    /**
     * Holds the application context weakly, so the singleton never pins a context in memory.
     */
    private final WeakReference<Context> contextRef;

    private CartContext cartContext;

    private static CartContextStorage instance;

    private CartContextStorage(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
        // Registers once, when the singleton is created, so a logout clears the cart.
        TickeosLibrary.addLoginEventListener(this);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    /**
     * Method which saves {@link CartContext} object to {@link android.content.SharedPreferences}
     */
    public void saveCartContext() {
        // Serializes the whole cart as JSON into preferences. getCartContext reads it back through
        // the shared Gson instance.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String assetsJson = gson.toJson(cartContext);
        SharedPrefsHelper.saveString(getContext(), MobileShopPrefKey.CART_CONTEXT, assetsJson);
    }

    @Override
    public void onUserLoggedIn() {
        // Nothing to do there
    }

    @Override
    public void onUserLoggedOut() {
        // Method invoked when a user has been logged out
        clear();
    }

    /**
     * Static method which returns the shared {@link CartContextStorage} object.
     *
     * @param context context used
     * @return the shared instance of {@link CartContextStorage}, created on first use.
     */
    public static CartContextStorage getInstance(Context context){
        // The singleton is created lazily and without synchronization, so only the first caller's
        // context is used.
        if (instance == null) {
            instance = new CartContextStorage(context);
        }
        return instance;
    }
    
    private Context getContext() {
        return contextRef.get();
    }

    /**
     * Get the cart context.
     *
     * @return cart context
     */
    @Override
    public CartContext getCartContext() {
        if (cartContext == null) {
            Context context = getContext();
            MobileShopPrefKey prefKey = MobileShopPrefKey.CART_CONTEXT;
            if (SharedPrefsHelper.hasValue(context, prefKey)) {
                String storedValue = SharedPrefsHelper.getString2(context, prefKey, null);
                try {
                    // A saved payment the device can no longer use is dropped rather than kept as
                    // the selection.
                    cartContext = GsonProvider.getGson().fromJson(storedValue, CartContext.class);

                    PaymentMethod payment = cartContext.getPayment();
                    if (payment != null && !PaymentHelper.isUsable(context, payment)) {
                        cartContext.setPayment(null);
                    }
                } catch (JsonSyntaxException ex) {
                    LogCat.e("CartContextStorage", "loadCartContextFromSharedPrefs: read CartContext from Prefs failed after update. Exception: " +
                            ex);
                    cartContext = new CartContext();
                }
            } else {
                cartContext = new CartContext();
            }
        }
        return cartContext;
    }

    /**
     * Method which is called when the user is logged out in order to clear data
     * from {@link CartContextStorage} object (cart and shared prefs values).
     */
    public void clear() {
        // The cart is loaded first, so a logout before the cart was ever read clears it too.
        getCartContext().clearData();
        Context context = getContext();
        SharedPrefsHelper.removeValue(context, MobileShopPrefKey.CART_CONTEXT);
        SharedPrefsHelper.removeValue(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE);
    }
}
