/*
 * Checks whole strings against regular expressions for phone numbers and plain decimal numbers.
 */
package com.ralneno.rentinga.utils;

import com.ralneno.rentinga.model.RegexConstants;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final RegexUtils INSTANCE = new RegexUtils();

    public static RegexUtils getInstance() {
        return INSTANCE;
    }

    public boolean isMobileSimple(String input) {
        // Pattern.matches compiles the pattern on every call and must match the entire input. A
        // null input throws NullPointerException.
        return Pattern.matches(RegexConstants.REGEX_MOBILE_SIMPLE, input);
    }

    /**
     * Digits with an optional decimal part, e.g. "12", "12." or "12.5": text Double.parseDouble
     * always accepts.
     */
    public static boolean isNumeric(String input) {
        // A sign, a leading dot as in ".5", an exponent, or an empty string all fail to match.
        return Pattern.matches("\\d+(\\.\\d*)?", input);
    }
}
