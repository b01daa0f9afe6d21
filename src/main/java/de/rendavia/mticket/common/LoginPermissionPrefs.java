package de.rendavia.mticket.common;

import android.content.Context;

import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;

/**
 * How the customer lets the shop log in for a purchase: "none" (not logged in), "active_ask" (logged
 * in, the password is asked for each purchase) or "active_remember" (logged in, remembered).
 */
public final class LoginPermissionPrefs {

    private LoginPermissionPrefs() {
    }

    public static String getLoginPermission(Context context) {
        if (SessionManager.getAuthType(context) == MobileShopAuthType.NONE || !SessionManager.isLoggedIn(context)) {
            return "none";
        }
        return SharedPrefsHelper.getBoolean(context, MobileShopPrefKey.CHECKBOX_LOGIN, false) ? "active_remember" : "active_ask";
    }
}
