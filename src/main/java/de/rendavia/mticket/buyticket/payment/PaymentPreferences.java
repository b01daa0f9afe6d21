/*
 * Keeps payment choices as strings in a private preferences file. Each name is prefixed with the
 * current backend's identifier, so values saved under one backend are not read under another.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import android.content.SharedPreferences;

import de.rendavia.mticket.backend.BackendManager;

/**
 * The customer's payment choices kept on the device, per shop backend.
 */
public class PaymentPreferences {

    private final SharedPreferences prefs;

    public PaymentPreferences(Context context) {
        prefs = context.getSharedPreferences("tickeos_payment", Context.MODE_PRIVATE);
    }

    private static String key(String name) {
        // The backend is looked up on each call, so for backend "b1" the name "preferred_payment"
        // is stored as "b1.preferred_payment".
        return BackendManager.getCurrentBackend().getIdentifier() + "." + name;
    }

    public String getString(String name) {
        return prefs.getString(key(name), null);
    }

    public void putString(String name, String value) {
        prefs.edit().putString(key(name), value).apply();
    }
}
