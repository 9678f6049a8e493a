/*
 * Builds a fresh DecimalFormat on every call, so no formatter is shared between calls or threads.
 * The two-argument form only fills in the default rounding.
 */
package com.melreza.minicad.widget;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Formats an amount of money; a null pattern means two decimals ("1.50"), a null rounding mode
 * means half-up.
 */
public class MoneyFormatter {

    public static String format(double money, String pattern) {
        return format(money, pattern, null);
    }

    public static String format(double money, String pattern, RoundingMode roundingMode) {
        // The pattern follows DecimalFormat rules. For example, with half-up, "0.00" turns 1.125
        // into 1.13 and "0" turns 2.5 into 3. Symbols follow the default locale.
        DecimalFormat format = new DecimalFormat(pattern == null ? "0.00" : pattern);
        format.setRoundingMode(roundingMode == null ? RoundingMode.HALF_UP : roundingMode);
        return format.format(money);
    }
}
