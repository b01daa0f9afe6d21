package de.rendavia.mticket.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Locale;

/**
 * The cookies of the shop's requests (the process-wide CookieHandler): kept in memory while the
 * shop runs and written to the preferences on flush, so a web purchase's session survives the
 * app being stopped. A purchase that ends clears them.
 */
public final class NetworkCookieStore extends CookieManager {

    private static final String PREFS = "tickeos_cookies";
    private static NetworkCookieStore instance;

    private final Context context;

    private NetworkCookieStore(Context context) {
        super(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        this.context = context;
        if (context != null) {
            for (String value : prefs().getAll().keySet()) {
                String[] parts = value.split("\n", 2);
                if (parts.length == 2) {
                    for (HttpCookie cookie : HttpCookie.parse(parts[1])) {
                        getCookieStore().add(URI.create(parts[0]), cookie);
                    }
                }
            }
        }
    }

    public static synchronized NetworkCookieStore getInstance(NetworkManager manager) {
        if (instance == null) {
            instance = new NetworkCookieStore(manager.getContext());
        }
        return instance;
    }

    public static NetworkCookieStore from(NetworkManager manager) {
        return getInstance(manager);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The value of the session cookie, null without one.
     */
    public String getSessionId() {
        for (HttpCookie cookie : getCookieStore().getCookies()) {
            if (!cookie.hasExpired() && cookie.getName().toLowerCase(Locale.ROOT).contains("session")) {
                return cookie.getValue();
            }
        }
        return null;
    }

    public void clear() {
        getCookieStore().removeAll();
        if (context != null) {
            prefs().edit().clear().apply();
        }
    }

    /**
     * Writes the unexpired cookies to the preferences.
     */
    public void flush() {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit().clear();
        for (URI uri : getCookieStore().getURIs()) {
            for (HttpCookie cookie : getCookieStore().get(uri)) {
                if (!cookie.hasExpired()) {
                    editor.putString(uri + "\n" + cookie, "");
                }
            }
        }
        editor.apply();
    }
}
