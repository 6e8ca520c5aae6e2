// Stand-in for com.baidu.location.LocationClient (Baidu location SDK): there is no positioning device here, so it never reports a fix of its own; it keeps its state and listeners, and a test may hand started clients a fix (deliverFix).
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> STARTED = new ArrayList<>();
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    /**
     * The context is ignored here; the SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** The listeners a fix would be delivered to. */
    public List<BDLocationListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    /** There is no device for the settings to steer. */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        if (!STARTED.contains(this)) STARTED.add(this);
    }

    public void stop() {
        started = false;
        STARTED.remove(this);
    }

    /** A fix from the device (a test stands in for it): handed to the listeners of every started client. */
    public static void deliverFix(BDLocation location) {
        for (LocationClient client : new ArrayList<>(STARTED)) {
            for (BDLocationListener listener : client.getListeners()) {
                listener.onReceiveLocation(location);
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a fix; none comes, as there is no device. */
    public void requestLocation() {
    }
}
