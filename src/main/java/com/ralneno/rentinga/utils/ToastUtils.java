/*
 * Shows short toasts from any thread through one shared instance.
 */
package com.ralneno.rentinga.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralneno.rentinga.MyApplication;

/**
 * Short toasts on the application context, posted to the main thread when called from another.
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Using the application context means the toast does not hold on to any activity.
            Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            // Posting to a Handler on the main looper moves the call to the main thread, where the
            // re-entered showToast takes the first branch.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
        }
    }
}
