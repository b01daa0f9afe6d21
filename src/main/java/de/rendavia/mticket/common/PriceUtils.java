package de.rendavia.mticket.common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats the shop's prices, which travel in the currency's minor unit (cents).
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /**
     * "3,40 €" style, in the device's locale: 340 EUR becomes 3,40 € in German.
     */
    public static String formatPrice(long amount, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        int digits = Math.max(currency.getDefaultFractionDigits(), 0);
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(currency);
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(BigDecimal.valueOf(amount, digits));
    }

    public static String formatPrice(BigDecimal amount, String currencyCode) {
        return formatPrice(amount.longValue(), currencyCode);
    }

    /**
     * The plain number with the given separator and number of minor digits: 340, '.', 2 gives
     * "3.40".
     */
    public static String formatPrice(long amount, char decimalSeparator, int digits) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator(decimalSeparator);
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), symbols).format(BigDecimal.valueOf(amount, digits));
    }

    /**
     * The same for a price held as a BigDecimal of minor units (the cart's prices).
     */
    public static String formatPrice(BigDecimal amount, char decimalSeparator, int digits) {
        return formatPrice(amount.longValue(), decimalSeparator, digits);
    }
}
