/*
 * Reads screen measurements in pixels from the given context's resources.
 */
package com.ralneno.rentinga.utils;

import android.content.Context;

public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The system status bar height in px, or 0 if the platform does not define it.
     */
    public int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, and the > 0 test
        // catches that case.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public int getScreenWidth(Context context) {
        // widthPixels follows the current orientation, so the value changes when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
