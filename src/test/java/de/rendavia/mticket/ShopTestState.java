package de.rendavia.mticket;

import android.content.Context;

import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.session.SessionManager;

import java.lang.reflect.Field;

/**
 * The shop keeps a session key and the cart in statics that outlive a test's application: each
 * shop test starts from a logged-out session and an empty cart of its own application.
 */
public final class ShopTestState {
    private ShopTestState() {
    }

    public static void loggedOutWithEmptyCart(Context context) throws Exception {
        setStatic(SessionManager.class, "volatileSession");
        setStatic(CartContextStorage.class, "instance");
        SessionManager.clearSession(context, true);
        CartContextStorage.getInstance(context).clear();
    }

    private static void setStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
