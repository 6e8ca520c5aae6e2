/*
 * Sends the user to this app's details screen in the system settings, through a single shared
 * instance.
 */
package com.ralneno.rentinga.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionCompat {
    private static final PermissionCompat INSTANCE = new PermissionCompat();

    public static PermissionCompat getInstance() {
        return INSTANCE;
    }

    /**
     * Opens this app's page in the system settings, where permissions can be granted.
     */
    public void toSelfSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
