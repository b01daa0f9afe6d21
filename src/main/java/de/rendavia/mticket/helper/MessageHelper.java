package de.rendavia.mticket.helper;

import android.text.TextUtils;

/**
 * Checks on texts the backend sends, e.g. server messages.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /**
     * Has at least one visible character: null, empty and blank texts have none.
     */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && TextUtils.getTrimmedLength(text) > 0;
    }
}
