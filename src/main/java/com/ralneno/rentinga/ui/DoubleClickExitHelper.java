/*
 * Consumes the back key and finishes the activity only when two presses land less than 2000 ms
 * apart; any other key is left to the caller.
 */
package com.ralneno.rentinga.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back twice within two seconds to leave: the first press only shows a hint.
 */
public class DoubleClickExitHelper {
    private final Activity activity;
    /**
     * Starts at zero, so the first press is always more than two seconds after it and shows the
     * hint.
     */
    private long lastBackTime;

    public DoubleClickExitHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example: presses at t and t+1500 finish; presses at t and t+2500 show the hint again and
        // restart the window.
        if (now - lastBackTime < 2000) {
            activity.finish();
        } else {
            lastBackTime = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        // True tells the caller the back key was handled, including on the first press.
        return true;
    }
}
