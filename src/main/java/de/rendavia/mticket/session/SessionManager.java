package de.rendavia.mticket.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.crypto.CredentialCipher;
import de.rendavia.mticket.crypto.PrefCipherKey;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.model.login.LoginAuthorization;
import de.rendavia.mticket.sharedprefs.BooleanCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The shop session: who is logged in, how (MobileShopAuthType), and the session key or web
 * authorizations that requests send. Kept in the "mTicketSession" preferences, secrets encrypted;
 * a session that is not to be remembered lives only until the process ends.
 */
public final class SessionManager {

    private static final String PREFS = "mTicketSession";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_SESSION = "session";
    private static final String KEY_AUTHORIZATION = "authorization";
    private static final String KEY_AUTH_TYPE = "auth_type";
    private static final String KEY_AUTO_LOGOUT = "auto_logout";
    private static final String KEY_GUEST = "guest";
    private static final String KEY_REMEMBER = "remember";
    private static final String KEY_SKIP_CONFIRMATION = "skip_purchase_confirmation";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TCONNECT_USER = "tconnect_user";
    private static final String KEY_SESSION_EXPIRES = "session_expires";

    private static final CopyOnWriteArraySet<SessionListener> listeners = new CopyOnWriteArraySet<>();
    private static final CopyOnWriteArraySet<BooleanCallback> dynamicContentListeners = new CopyOnWriteArraySet<>();
    private static String volatileSession;
    private static boolean dynamicContentRequired;
    private static boolean retrying;

    private SessionManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String secret(Context context, String key) {
        String stored = prefs(context).getString(key, null);
        return stored == null ? null : CredentialCipher.decrypt(stored, new PrefCipherKey(context, PREFS + key));
    }

    private static void putSecret(Context context, String key, String value) {
        prefs(context).edit().putString(key, CredentialCipher.encrypt(value, new PrefCipherKey(context, PREFS + key))).apply();
    }

    public static void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    /**
     * Told whenever a response changes whether the backend's content depends on the user.
     */
    public static void addListener(BooleanCallback listener) {
        dynamicContentListeners.add(listener);
    }

    public static MobileShopAuthType getAuthType(Context context) {
        if (context == null) {
            return MobileShopAuthType.NONE;
        }
        return MobileShopAuthType.valueOf(prefs(context).getString(KEY_AUTH_TYPE, MobileShopAuthType.NONE.name()));
    }

    /**
     * The key that requests send for the session: the native login's session key, or the
     * volatile one of a session that is not remembered.
     */
    public static String getSessionKey(Context context) {
        if (volatileSession != null) {
            return volatileSession;
        }
        return secret(context, KEY_SESSION);
    }

    public static List<LoginAuthorization> getAuthorization(Context context) {
        String json = secret(context, KEY_AUTHORIZATION);
        return json == null ? null : GsonProvider.getGson().fromJson(json, new TypeToken<List<LoginAuthorization>>() {
        }.getType());
    }

    public static boolean hasSession(Context context) {
        return getSessionKey(context) != null || getAuthorization(context) != null;
    }

    public static boolean hasValidSession(Context context) {
        if (getAuthType(context) == MobileShopAuthType.TCONNECT
                && prefs(context).getLong(KEY_SESSION_EXPIRES, Long.MAX_VALUE) <= System.currentTimeMillis()) {
            return false;
        }
        return isLoggedIn(context);
    }

    public static boolean hasActiveSession(Context context) {
        return isLoggedIn(context);
    }

    public static boolean isAuthenticated(Context context) {
        return isLoggedIn(context);
    }

    /**
     * A user with an account is logged in: any session except an anonymous or guest one.
     */
    public static boolean isLoggedIn(Context context) {
        MobileShopAuthType type = getAuthType(context);
        return type != MobileShopAuthType.NONE && type != MobileShopAuthType.ANONYMOUS && hasSession(context) && !isGuestSession(context);
    }

    public static boolean hasUsername(Context context) {
        return context != null && prefs(context).contains(KEY_USERNAME);
    }

    public static String getUsername(Context context) throws NoUsernameException {
        String username = context == null ? null : prefs(context).getString(KEY_USERNAME, null);
        if (username == null) {
            throw new NoUsernameException();
        }
        return username;
    }

    /**
     * The password was given: a native login left its session key.
     */
    public static boolean hasPassword(Context context) {
        return context != null && getSessionKey(context) != null;
    }

    /**
     * The user has an account of the shop, not a guest checkout.
     */
    public static boolean isRegistered(Context context) {
        return hasUsername(context) && !isGuestSession(context);
    }

    /**
     * Stores a native login; a session not to be remembered is kept in memory only.
     */
    public static void saveLogin(Context context, String username, String sessionKey, boolean remember) {
        SharedPreferences.Editor editor = prefs(context).edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_AUTH_TYPE, MobileShopAuthType.USER_PASSWORD.name())
                .putBoolean(KEY_GUEST, false)
                .putBoolean(KEY_REMEMBER, remember);
        editor.apply();
        if (remember) {
            volatileSession = null;
            putSecret(context, KEY_SESSION, sessionKey);
        } else {
            prefs(context).edit().remove(KEY_SESSION).apply();
            volatileSession = sessionKey;
        }
        notifyLoggedIn();
    }

    /**
     * Stores a web login's authorizations.
     */
    public static void saveLogin(Context context, String username, List<LoginAuthorization> authorizations, boolean remember) {
        prefs(context).edit()
                .putString(KEY_USERNAME, username)
                .putString(KEY_AUTH_TYPE, MobileShopAuthType.AUTHORIZATION.name())
                .putBoolean(KEY_GUEST, false)
                .putBoolean(KEY_REMEMBER, remember)
                .apply();
        putSecret(context, KEY_AUTHORIZATION, GsonProvider.getGson().toJson(authorizations));
        notifyLoggedIn();
    }

    /**
     * Stores a T-Connect login: the access token is the session key that requests send, the
     * refresh token and the user's id are kept beside it, the timeout (seconds) sets the expiry.
     */
    public static void saveSession(Context context, String accessToken, String refreshToken, String userId, long sessionTimeout) {
        prefs(context).edit()
                .putString(KEY_AUTH_TYPE, MobileShopAuthType.TCONNECT.name())
                .putString(KEY_TCONNECT_USER, userId)
                .putLong(KEY_SESSION_EXPIRES, System.currentTimeMillis() + sessionTimeout * 1000L)
                .putBoolean(KEY_GUEST, false)
                .apply();
        volatileSession = null;
        putSecret(context, KEY_SESSION, accessToken);
        if (refreshToken != null) {
            putSecret(context, KEY_REFRESH_TOKEN, refreshToken);
        }
        notifyLoggedIn();
    }

    public static String getTconnectDisplayName(Context context) {
        return prefs(context).getString(KEY_TCONNECT_USER, null);
    }

    /**
     * The server handed out a new session key (password change): it replaces the old one where
     * that was kept.
     */
    public static void updateSession(Context context, String sessionKey) {
        if (volatileSession != null) {
            volatileSession = sessionKey;
        } else {
            putSecret(context, KEY_SESSION, sessionKey);
        }
    }

    /**
     * After the purchase confirmation the user counts as logged in, not as a guest; cancelling it
     * ends the session (the username stays).
     */
    public static void setLoggedIn(Context context, boolean loggedIn) {
        if (loggedIn) {
            setGuestSession(context, false);
        } else {
            clearSession(context, false);
        }
    }

    /**
     * Buying without the confirmation step: the user chose to skip it and is logged in.
     */
    public static boolean isQuickBuyEnabled(Context context) {
        return prefs(context).getBoolean(KEY_SKIP_CONFIRMATION, false) && isLoggedIn(context);
    }

    /**
     * Customer credit belongs to a customer account: it is offered to logged-in users.
     */
    public static boolean isCustomerCreditEnabled(Context context) {
        return isLoggedIn(context);
    }

    /**
     * Ends the session; the username stays unless clearUsername is set.
     */
    public static void clearSession(Context context, boolean clearUsername) {
        boolean wasLoggedIn = isLoggedIn(context);
        volatileSession = null;
        SharedPreferences.Editor editor = prefs(context).edit()
                .remove(KEY_SESSION).remove(KEY_AUTHORIZATION).remove(KEY_REFRESH_TOKEN).remove(KEY_TCONNECT_USER).remove(KEY_GUEST).remove(KEY_AUTO_LOGOUT)
                .putString(KEY_AUTH_TYPE, MobileShopAuthType.NONE.name());
        if (clearUsername) {
            editor.remove(KEY_USERNAME);
        }
        editor.apply();
        if (wasLoggedIn) {
            for (SessionListener listener : listeners) {
                listener.onUserLoggedOut();
            }
        }
    }

    public static void logout(Context context) {
        clearSession(context, !prefs(context).getBoolean(KEY_REMEMBER, false));
    }

    /**
     * Forgets the stored username when it is this one.
     */
    public static void clearUsername(Context context, String username) {
        if (username != null && username.equals(prefs(context).getString(KEY_USERNAME, null))) {
            prefs(context).edit().remove(KEY_USERNAME).apply();
        }
    }

    public static void setCustomerUsername(Context context, String username) {
        prefs(context).edit().putString(KEY_USERNAME, username).apply();
    }

    public static void setAutoLogout(Context context, boolean autoLogout) {
        prefs(context).edit().putBoolean(KEY_AUTO_LOGOUT, autoLogout).apply();
    }

    public static boolean isAutoLogout(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_LOGOUT, false);
    }

    public static void setGuestSession(Context context, boolean guest) {
        prefs(context).edit().putBoolean(KEY_GUEST, guest).apply();
    }

    public static boolean isGuestSession(Context context) {
        return prefs(context).getBoolean(KEY_GUEST, false);
    }

    /**
     * Buying without an account: the session becomes anonymous, or ends the anonymous one.
     */
    public static void setAnonymous(Context context, boolean anonymous) {
        MobileShopAuthType current = getAuthType(context);
        if (anonymous && current == MobileShopAuthType.NONE) {
            prefs(context).edit().putString(KEY_AUTH_TYPE, MobileShopAuthType.ANONYMOUS.name()).apply();
        } else if (!anonymous && current == MobileShopAuthType.ANONYMOUS) {
            prefs(context).edit().putString(KEY_AUTH_TYPE, MobileShopAuthType.NONE.name()).apply();
        }
    }

    public static boolean isRememberLogin(Context context) {
        return prefs(context).getBoolean(KEY_REMEMBER, false);
    }

    public static void setRememberLogin(Context context, boolean remember) {
        prefs(context).edit().putBoolean(KEY_REMEMBER, remember).apply();
    }

    public static void setSkipPurchaseConfirmation(Context context, boolean skip) {
        prefs(context).edit().putBoolean(KEY_SKIP_CONFIRMATION, skip).apply();
    }

    public static void setRetrying(Context context, boolean isRetrying) {
        retrying = isRetrying;
    }

    /**
     * Records whether the backend's content depends on the user (the response header
     * X-Eos-Dynamic-Content-Required) and tells the listeners when that changes.
     */
    public static void setDynamicContentRequired(Context context, boolean required) {
        if (dynamicContentRequired != required) {
            dynamicContentRequired = required;
            for (BooleanCallback listener : dynamicContentListeners) {
                listener.onResult(required);
            }
        }
    }

    private static void notifyLoggedIn() {
        for (SessionListener listener : listeners) {
            listener.onUserLoggedIn();
        }
    }
}
