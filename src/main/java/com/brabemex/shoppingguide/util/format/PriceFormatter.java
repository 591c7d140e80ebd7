package com.brabemex.shoppingguide.util.format;

import java.util.Locale;

/**
 * Formats prices for display.
 */
public class PriceFormatter {

    /**
     * Two decimals, e.g. 12.9 -> "12.90".
     */
    public static String format(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
