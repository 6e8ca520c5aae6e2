/*
 * Tells whether the device runs API level 21 or later.
 */
package com.ralneno.rentinga.utils;

import android.os.Build;

public class VersionAdUtil {

    public static boolean isLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
