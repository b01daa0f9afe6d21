/*
 * Watches each page start in the purchase WebView and acts on three backend addresses, which are
 * read again on every call. A login success address is parsed into a username, authorizations and
 * a remember flag, which are saved through SessionManager. The purchase success address ends the
 * purchase through the fragment, only once. The purchase cancel address clears cookies and pops
 * the fragment. The base client always handles the page start first, and release clears the
 * listener and context used for these actions.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.UrlResolver;
import de.rendavia.mticket.fragment.web.EosWebViewClient;
import de.rendavia.mticket.fragment.web.OnDialogDismissListener;
import de.rendavia.mticket.model.login.LoginAuthorization;
import de.rendavia.mticket.network.NetworkCookieStore;
import de.rendavia.mticket.network.NetworkManager;
import de.rendavia.mticket.session.SessionManager;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * WebViewClient that follows the login success, purchase success and purchase cancel urls.
 */
public class PurchaseWebViewClient extends EosWebViewClient {
    private PurchaseListener listener;
    private Context context2;
    /**
     * Set on the first recognised purchase success page, before the ids are parsed, so even a
     * failed parse ends the purchase only once.
     */
    private boolean done = false;


    /**
     * Constructor.
     *
     * @param context The context to use
     */
    public PurchaseWebViewClient(final Context context, PurchaseListener listener, OnDialogDismissListener onDialogDismissListener) {
        super(context, onDialogDismissListener);
        context2 = context;
        this.listener = listener;
    }

    /**
     * Drops the references to the listener and the context.
     */
    public void release() {
        listener = null;
        context2 = null;
    }

    /* (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Unlike the interaction client, this one lets the base handle every page start first and
        // never stops a load.
        super.onPageStarted(view, url, favicon);

        final URI currentUrl = UrlResolver.toUri(url);
        // Read on every page start, so a backend change takes effect on the next load.
        final URI uriLoginSuccess = UrlResolver.toUri(BackendManager.getBackend().getLoginSuccessUrl());

        final URI uriPurchaseSuccess = UrlResolver.toUri(BackendManager.getBackend().getPurchaseSuccessUrl());

        final URI uriPurchaseCancel = UrlResolver.toUri(BackendManager.getBackend().getPurchaseCancelUrl());

        // Login is checked first and has no done guard, so each start of the login success page
        // saves the session again.
        if (UrlResolver.isSameUrl(currentUrl, uriLoginSuccess)) {

            LoginDoneUrlParser parser = null;
            try {
                parser = new LoginDoneUrlParser(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }
            List<LoginAuthorization> authorizationList = new ArrayList<>();

            List<LoginAuthorization> authList = parser.getAuthorizations();

            if (authList != null) {
                authorizationList = authList;
            } else {
                LogCat.e("PurchaseWebViewClient", "onPageStarted:auth_url authorization: null");
                // Without authorizations nothing is saved; the same holds for a missing username
                // below.
                return;
            }

            String username = null;
            try {
                username = parser.getUsername();
            } catch (LoginDoneUrlParser.LoginMissingUsernameException e) {
                e.printStackTrace();
                return;
            }

            boolean rememberLogin = parser.isRememberLogin();

            // The username, authorizations and remember flag are all saved in a single call; the
            // skip flag is set only after that, and only when the backend enables it.
            SessionManager.saveLogin(this.context2, username, authorizationList, rememberLogin);

            if (BackendManager.getBackend().hasSkipPurchaseConfirmation()) {
                SessionManager.setSkipPurchaseConfirmation(context2, true);
            }
        } else if (!done && UrlResolver.isSameUrl(currentUrl, uriPurchaseSuccess)) {
            try {
                PurchaseDoneUrlParser parser = new PurchaseDoneUrlParser(url);

                // Set before the ids are read, so even the catch below, which also ends the
                // purchase, runs for the first success page only.
                done = true;

                String purchaseId = parser.getPurchaseId();
                String customerCode = parser.getCustomerCode();

                ((BrowserPurchaseFragment) listener).onPurchaseDone(purchaseId);
            } catch (Exception e) {
                // Any exception here, such as a malformed url or a missing id, still finishes the
                // purchase, with an empty id.
                LogCat.v("PurchaseWebViewClient", e.getMessage());
                ((BrowserPurchaseFragment) listener).onPurchaseDone("");
            }
        } else if (UrlResolver.isSameUrl(currentUrl, uriPurchaseCancel)) {
            // The listener is cast to the fragment, so it has to be a BrowserPurchaseFragment.
            BrowserPurchaseFragment fragment = (BrowserPurchaseFragment) listener;

            // Clear cookies
            NetworkCookieStore.getInstance(NetworkManager.getInstance()).clear();

            // There is no done guard here, so every start of the cancel page clears cookies and
            // pops the back stack again.
            fragment.getEosFragmentManager().popBackStack();
        }
    }


    /**
     * Listener interface implemented by {@link BrowserPurchaseFragment}
     */
    public interface PurchaseListener {
    }
}
