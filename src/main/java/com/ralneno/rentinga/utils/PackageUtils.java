/*
 * Reads this app's versionName from the package manager.
 */
package com.ralneno.rentinga.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * This app's versionName, or "" if the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is turned into an empty string, so callers never have to
            // handle it.
            return "";
        }
    }
}
