/*
 * Turns how long ago a date was into one of six Chinese relative-time phrases. The phrase is
 * chosen by the first threshold that the elapsed time falls under.
 */
package com.ralneno.rentinga.utils;

import java.util.Date;

/**
 * Relative time text for a past date: 刚刚, x分钟前, x小时前, x天前, x个月前, x年前.
 */
public class ReleaseTime {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /**
     * Months are fixed at 30 days and years at 365 days. Example: 45 days ago gives 45 / 30 = 1
     * month.
     */
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    public static String getTimeFormatText(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        // A future date gives a negative difference, which is below a minute, so it shows the
        // first phrase.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < MONTH) {
            return diff / DAY + "天前";
        } else if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }
}
