/*
 * Converts between Date and epoch milliseconds, in both directions.
 */
package com.ralneno.rentinga.utils;

import java.util.Date;

public class DateConvert {

    /**
     * Milliseconds since the epoch.
     */
    public static long dateToLong(Date date) {
        // A null date throws NullPointerException here.
        return date.getTime();
    }

    /**
     * Takes milliseconds since the epoch.
     */
    public static Date longToDate(long time) {
        return new Date(time);
    }
}
