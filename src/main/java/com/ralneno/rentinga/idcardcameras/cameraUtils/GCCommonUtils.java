package com.ralneno.rentinga.idcardcameras.cameraUtils;

/**
 * Different tool methods.
 */

public class GCCommonUtils{

    /**
     * Static and shared, so an accepted click from any caller throttles every other caller.
     */
    private static long lastClickTime;

    /**
     * Implement this method for prevent user from fast-clicking the button. It's flaky if there is
     * some operation initiated by other threads.
     * @return True, if it should be considered as fast clicking.
     */
    public static boolean isFastClick() {
        return isFastClick(1000L);
    }

    public static boolean isFastClick(long duration) {
        long nowTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime. With 1000 ms, clicks at 0, 600 and 1100 ms give
        // accepted, rejected, accepted.
        if (nowTime - lastClickTime < duration) {
            return true;
        } else {
            lastClickTime = nowTime;
            return false;
        }
    }
}
