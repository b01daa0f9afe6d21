// Stand-in for the PayPal risk component (not served by any registry; README "stubs/: stand-ins"):
// its string helper.
package com.paypal.android.lib.riskcomponent.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** The parts joined in order; a null part reads "null". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
