/*
 * Formats a price given in major units in the device locale's currency style. With a code, 3.40
 * and "EUR" in a German locale give "3,40 €"; without one, the locale's own currency is used.
 */
package de.rendavia.mticket.common;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * A price in its currency as the customer reads it (e.g. "3,40 €").
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(BigDecimal price, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        if (currencyCode != null) {
            // Currency.getInstance throws IllegalArgumentException for an unknown code.
            format.setCurrency(Currency.getInstance(currencyCode));
        }
        return format.format(price);
    }
}
