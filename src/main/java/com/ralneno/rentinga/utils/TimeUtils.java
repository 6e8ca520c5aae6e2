/*
 * Formats dates as text with SimpleDateFormat. Some overloads take whole-second timestamps and
 * convert them to milliseconds before formatting.
 */
package com.ralneno.rentinga.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. The long overloads take timestamps in seconds, and getTime returns seconds.
 */
public class TimeUtils {

    public static String getDataString(long seconds) {
        return getDataString(new Date(seconds * 1000L));
    }

    public static String getDataString(Date date) {
        return getDataString(date, "yyyy-MM-dd");
    }

    public static String getDataString(long seconds, String pattern) {
        return getDataString(new Date(seconds * 1000L), pattern);
    }

    public static String getDataString(Date date, String pattern) {
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // ever shared between threads. The output uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getData2String(long seconds) {
        return getData2String(new Date(seconds * 1000L));
    }

    public static String getData2String(Date date) {
        return getDataString(date, "yyyy-MM-dd HH:mm");
    }

    public static long getTime(Date date) {
        // Integer division drops the milliseconds. Example: 1,700 ms gives 1, and a negative value
        // rounds toward zero.
        return date.getTime() / 1000L;
    }
}
