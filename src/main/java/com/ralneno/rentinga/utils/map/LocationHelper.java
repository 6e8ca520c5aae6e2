/*
 * Wraps a Baidu LocationClient set up for high accuracy with GPS, bd09ll coordinates and address
 * lookup. Each startClient yields one location fix: the callback stops the client before passing
 * the location on. Getting another fix needs another startClient.
 */
package com.ralneno.rentinga.utils.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-shot Baidu location with address, handed to the listener set with setListener.
 */
public class LocationHelper {
    private final LocationClient client;
    private onGetLoc listener;

    public LocationHelper(Context context) {
        // Using the application context keeps the client from holding on to an activity.
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                // If no listener is set yet, or the location is null, the fix is dropped. The
                // client has already stopped by then.
                if (listener != null && location != null) {
                    listener.handleLocData(location);
                }
            }
        });
    }

    public void startClient() {
        client.start();
    }

    public void setListener(onGetLoc listener) {
        this.listener = listener;
    }

    public interface onGetLoc {
        void handleLocData(BDLocation location);
    }
}
