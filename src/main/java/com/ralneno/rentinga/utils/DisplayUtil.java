/*
 * Converts a dip value to pixels using the application's display density, rounding to the nearest
 * whole pixel.
 */
package com.ralneno.rentinga.utils;

import android.content.Context;

import com.ralneno.rentinga.MyApplication;

import java.lang.ref.WeakReference;

public class DisplayUtil {
    /**
     * dip转px
     *
     * @param dipValue dip
     * @return px
     */
    public static int dip2px(float dipValue) {
        WeakReference<Context> context = new WeakReference<>(MyApplication.getAppContext());
        final float scale = context.get().getResources().getDisplayMetrics().density;
        // For example, 10 dip at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dipValue * scale + 0.5f);
    }
}
