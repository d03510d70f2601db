/*
 * Formats floats for display using the default locale's symbols. formatHm3 keeps grouping and up
 * to three decimals, for example 1234.5678 to 1,234.568 where the comma groups. formatPercent
 * drops trailing zeros: 45.678 becomes 45.68 and 45.0 becomes 45.
 */
package com.telvelix.pantanos.view;

import java.text.DecimalFormat;

public final class NumberFormatter {

    public static String formatHm3(Float value) {
        DecimalFormat df = new DecimalFormat("#,###.###");
        return df.format(value);
    }

    public static String formatPercent(Float value) {
        // A missing percentage shows as empty text instead of failing.
        if (value == null) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }

}
