/*
 * Gives the current year, month and day, using the default time zone and locale. Each getter
 * builds its own Calendar.
 */
package com.ralneno.rentinga.utils;

import java.util.Calendar;

/**
 * Today's date; the month is 1-based.
 */
public class SpecificDateUtils {
    private static final SpecificDateUtils INSTANCE = new SpecificDateUtils();

    public static SpecificDateUtils getInstance() {
        return INSTANCE;
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH counts from 0, so January reads as 0 and is returned as 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
