// Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK): a marker placed on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the SDK's Marker, this one extends no Overlay class and keeps no icon or other settings
 * to read back.
 */
public class Marker {

    private final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }
}
