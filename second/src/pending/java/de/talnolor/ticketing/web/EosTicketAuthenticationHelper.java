/*
 * Gets an EOS access token for a ticket web screen's URL, asking the user to log in first when
 * allowed. authenticate either requests the token with this object as the AccessTokenCallback or
 * parks the URL in static fields and shows the login screen; checkLoginTrigger retries once the
 * screen resumes or a login event arrives. Failures are posted as an AuthenticationResult for
 * eos_shop unless suppressErrors was called since the last authenticate.
 */
package de.talnolor.ticketing.web;

import lib.core.ticketing.TicketManager;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import de.talnolor.ticketing.EosLoginEventListener;
import de.talnolor.ticketing.TicketEosConnector;

import app.common.ticketing.AccessTokenCallback;
import app.core.ticketing.web.AuthenticationResult;
import app.core.ticketing.web.TicketScreen;
import app.core.util.AppFlags;

import lib.common.util.LazyFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EosTicketAuthenticationHelper extends TicketAuthenticationHelper implements EosLoginEventListener, AccessTokenCallback {
    public static String pendingUrl;
    public static boolean pendingLogin;
    /**
     * Set by suppressErrors and cleared at the start of each authenticate call.
     */
    public boolean errorsSuppressed;

    public final Lazy connectorLazy;

    public EosTicketAuthenticationHelper(Activity activity, TicketScreen screen) {
        super(activity, screen);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(screen, "screen");
        connectorLazy = LazyFactory.lazy(ConnectorSupplier.INSTANCE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void checkLoginTrigger() {
        // Retries with showLoginScreen false, so a login screen closed without logging in ends in
        // no_user instead of opening again.
        if (pendingLogin) {
            pendingLogin = false;
            TicketEosConnector connector = getConnector();
            if (connector != null && connector.isUserLoggedIn(activity)) {
                authenticate(pendingUrl, false);
            } else {
                reportError("no_user", null);
            }
        }
    }

    @Override
    public void register() {
        super.register();
        TicketEosConnector connector = getConnector();
        if (connector != null) {
            connector.addLoginEventListener(this);
        }
    }

    @Override
    public void unregister() {
        super.unregister();
        TicketEosConnector connector = getConnector();
        if (connector != null) {
            connector.removeLoginEventListener(this);
        }
    }

    @Override
    public void suppressErrors() {
        errorsSuppressed = true;
    }

    @Override
    public void authenticate(String url, boolean showLoginScreen) {
        // Checks run in order: no connector gives no_shop, a null URL gives error, a logged-in
        // user gets a token request, and otherwise the login screen opens or no_user is reported.
        // With the EOS feature off, nothing is reported at all.
        errorsSuppressed = false;
        pendingUrl = url;

        if (TicketManager.isEnabled(TicketManager.Feature.EOS)) {
            if (getConnector() == null) {
                reportError("no_shop", null);
            } else if (url == null) {
                reportError("error", null);
            } else if (getConnector().isUserLoggedIn(activity)) {
                getConnector().requestAccessToken(activity, url, this);
            } else if (showLoginScreen) {
                // pendingUrl was already stored above, so the retry reuses it.
                pendingLogin = true;
                getConnector().showLoginScreen(activity, true);
            } else {
                reportError("no_user", null);
            }
        }
    }

    /**
     * pendingUrl is cleared even when the report is suppressed. Example: after suppressErrors,
     * onUserLoggedOut posts nothing but still drops the URL.
     */
    public final void reportError(String message, String details) {
        if (!errorsSuppressed) {
            AppFlags.post(new AuthenticationResult(screen, null, "eos_shop", message, pendingUrl));
        }
        pendingUrl = null;
    }

    @Override
    public void onUserLoggedIn() {
        checkLoginTrigger();
    }

    @Override
    public void onUserLoggedOut() {
        reportError("no_user", null);
    }

    public final TicketEosConnector getConnector() {
        return (TicketEosConnector) connectorLazy.getValue();
    }

    public static final class ConnectorSupplier extends Lambda<TicketEosConnector> implements Function0<TicketEosConnector> {
        public static final ConnectorSupplier INSTANCE = new ConnectorSupplier();

        public ConnectorSupplier() {
            super(0);
        }

        @Override
        public TicketEosConnector invoke() {
            return (TicketEosConnector) (TicketManager.isEnabled(TicketManager.Feature.EOS) ? TicketManager.getService(TicketEosConnector.class) : null);
        }
    }

}
