package de.rendavia.mticket.crypto;

import android.content.Context;

/**
 * Key material for one stored preference: the app's package and the preference key, so that each
 * entry decrypts only under its own key.
 */
public final class PrefCipherKey {

    private final String seed;

    public PrefCipherKey(Context context, String prefKey) {
        this.seed = context.getPackageName() + "|mTicketPrefs|" + prefKey;
    }

    String getSeed() {
        return seed;
    }
}
