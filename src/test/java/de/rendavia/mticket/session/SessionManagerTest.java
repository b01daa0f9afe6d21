package de.rendavia.mticket.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import de.rendavia.mticket.ShopTestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop session's rules for T-Connect logins, quick buy and a cancelled purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    @Before
    public void startLoggedOutWithEmptyCart() throws Exception {
        ShopTestState.loggedOutWithEmptyCart(context);
    }

    @Test
    public void tConnectLoginIsALoginWithItsOwnName() throws Exception {
        SessionManager.saveSession(context, "access-1", "refresh-1", "user-7", 600);
        assertTrue(SessionManager.isLoggedIn(context));
        assertEquals(MobileShopAuthType.TCONNECT, SessionManager.getAuthType(context));
        assertEquals("access-1", SessionManager.getSessionKey(context));
        assertEquals("user-7", SessionManager.getTconnectDisplayName(context));

        // a password change hands out a new session key
        SessionManager.updateSession(context, "access-2");
        assertEquals("access-2", SessionManager.getSessionKey(context));
    }

    @Test
    public void quickBuyNeedsTheChoiceAndALogin() {
        SessionManager.setSkipPurchaseConfirmation(context, true);
        assertFalse(SessionManager.isQuickBuyEnabled(context));
        SessionManager.saveLogin(context, "test@shop.example", "session-1", true);
        assertTrue(SessionManager.isQuickBuyEnabled(context));
    }

    @Test
    public void cancelledPurchaseEndsTheSessionButKeepsTheName() throws Exception {
        SessionManager.saveLogin(context, "test@shop.example", "session-1", true);
        SessionManager.setLoggedIn(context, false);
        assertFalse(SessionManager.isLoggedIn(context));
        assertFalse(SessionManager.hasSession(context));
        assertEquals("test@shop.example", SessionManager.getUsername(context));
    }
}
