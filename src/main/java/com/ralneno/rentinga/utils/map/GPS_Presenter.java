/*
 * Listens for location provider changes, from construction until onDestroy, and tells the
 * GPS_Interface whether location is enabled. The receiver is registered on the given context in
 * the constructor. onDestroy must be called exactly once on the same object; a second call makes
 * unregisterReceiver throw.
 */
package com.ralneno.rentinga.utils.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

/**
 * Watches the location switch: each change of the providers reports whether location is on.
 */
public class GPS_Presenter {
    private final Context context;
    private final GPS_Interface gpsInterface;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                gpsInterface.gpsSwitchState(gpsIsOpen(receiverContext));
            }
        }
    };

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        this.context = context;
        this.gpsInterface = gpsInterface;
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        // RECEIVER_NOT_EXPORTED exists from API 33, and system broadcasts such as this one still
        // arrive with it. Older versions use the two-argument call instead.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * True when the GPS or the network location provider is enabled.
     */
    public boolean gpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so a device with only network location enabled reports true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void onDestroy() {
        context.unregisterReceiver(receiver);
    }
}
