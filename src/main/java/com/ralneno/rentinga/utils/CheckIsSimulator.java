/*
 * Two independent emulator tests that read only static data. One matches Build properties against
 * known emulator values. The other looks for emulator hardware names or qemu device files. Both
 * return as soon as any one sign matches.
 */
package com.ralneno.rentinga.utils;

import android.os.Build;

import java.io.File;

/**
 * Emulator checks. The app treats the device as an emulator only when both agree.
 */
public class CheckIsSimulator {

    /**
     * The build properties of the stock emulators (generic builds, sdk products, Genymotion).
     */
    public static boolean isFeatures() {
        // Each test short-circuits, so the first matching property decides; only the fingerprint
        // is lower-cased before comparing.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk");
    }

    /**
     * The emulator's virtual hardware (goldfish, ranchu) or the files of its qemu pipe.
     */
    public static boolean checkIsNotRealPhone() {
        // A hardware match returns before any file is touched.
        if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
            return true;
        }
        // Any single one of these paths existing is enough to return true.
        String[] files = {"/dev/socket/qemud", "/dev/qemu_pipe", "/sys/qemu_trace", "/system/bin/qemu-props"};
        for (String f : files) {
            if (new File(f).exists()) {
                return true;
            }
        }
        return false;
    }
}
