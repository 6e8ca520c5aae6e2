// Stand-in for com.badoo.mobile.util.WeakHandler: a plain Handler on the main looper.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts always go to the main looper, whereas the library's no-argument WeakHandler uses the
 * looper of the thread that made it.
 */
public class WeakHandler {
    // The Handler's queue holds the Runnable strongly, so it runs even when this object is dropped.
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }
}
