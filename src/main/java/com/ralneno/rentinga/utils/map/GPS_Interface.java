/*
 * Callback that reports whether device location is on after a location provider changes.
 */
package com.ralneno.rentinga.utils.map;

public interface GPS_Interface {
    void gpsSwitchState(boolean gpsStatus);
}
