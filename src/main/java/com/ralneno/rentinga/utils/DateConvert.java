package com.ralneno.rentinga.utils;

import java.util.Date;

public class DateConvert {

    /**
     * Milliseconds since the epoch.
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Takes milliseconds; a value below 10^11 (before 1973 in ms, but after 5000 AD in seconds) is
     * taken as seconds, since server timestamps come in seconds.
     */
    public static Date longToDate(long time) {
        return new Date(time < 100000000000L ? time * 1000L : time);
    }
}
