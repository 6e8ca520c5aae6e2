/*
 * Tells from Build fields whether the device comes from one of two manufacturers.
 */
package com.ralneno.rentinga.utils;

import android.os.Build;

public class RomUtils {

    /**
     * Huawei or Honor devices, by manufacturer or brand.
     */
    public static boolean isHuawei() {
        // Both fields are joined and lower-cased, so a match in either field, in any letter case,
        // counts.
        String makerAndBrand = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        return makerAndBrand.contains("huawei") || makerAndBrand.contains("honor");
    }
}
