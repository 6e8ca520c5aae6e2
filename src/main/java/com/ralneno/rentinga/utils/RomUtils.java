package com.ralneno.rentinga.utils;

import android.os.Build;

public class RomUtils {

    /**
     * Huawei or Honor devices, by manufacturer or brand.
     */
    public static boolean isHuawei() {
        String s = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        return s.contains("huawei") || s.contains("honor");
    }
}
