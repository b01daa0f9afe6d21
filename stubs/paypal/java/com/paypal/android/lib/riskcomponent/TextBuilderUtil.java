// Stand-in for the PayPal risk component (not served by any registry; README "stubs/: stand-ins"):
// its text helper.
package com.paypal.android.lib.riskcomponent;

public final class TextBuilderUtil {
    private TextBuilderUtil() {
    }

    /** A builder that starts with text. */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
