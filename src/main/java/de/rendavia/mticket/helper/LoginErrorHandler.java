package de.rendavia.mticket.helper;

import android.content.Context;

import de.rendavia.mticket.FragmentNavigator;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.fragment.login.purchase.PurchaseLoginFragment;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.session.SessionManager;

/**
 * The errors of a purchase screen that mean the customer must log in (again): the shop refused the
 * session (401) or nobody is logged in. The session is dropped and the purchase login opens for the
 * cart; other errors are left to the screen.
 */
public class LoginErrorHandler {

    private final Context context;
    private final FragmentNavigator navigator;
    private final CartContextProvider cartContext;

    public LoginErrorHandler(Context context, FragmentNavigator navigator, CartContextProvider cartContext) {
        this.context = context;
        this.navigator = navigator;
        this.cartContext = cartContext;
    }

    /**
     * True when the error was a login error and the login was opened.
     */
    public boolean handle(HttpResponseStatus status) {
        int code = status.getStatusCode();
        if (code != HttpResponseStatus.UNAUTHORIZED && code != HttpResponseStatus.NO_USER_LOGGED_IN) {
            return false;
        }
        SessionManager.clearSession(context, false);
        PurchaseLoginFragment login = new PurchaseLoginFragment(cartContext.getCartContext().getCartPriceRequestBody());
        navigator.commitFragment(login, null, 0, null, true, "PurchaseLoginFragment", -1);
        return true;
    }

    public boolean handleError(HttpResponseStatus status) {
        return handle(status);
    }
}
