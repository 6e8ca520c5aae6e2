// Stand-in for com.baidu.mapapi.map.MarkerOptions (Baidu map SDK): the settings of one marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    LatLng position;
    Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Icon, stacking and dragging matter only to a drawn map; this one draws nothing. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /**
     * This create() checks nothing, while the SDK rejects a marker added without a position or an
     * icon; here one is built anyway.
     */
    @Override
    Marker create() {
        return new Marker(this);
    }
}
