// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK): a change of the camera.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng center;

    MapStatusUpdate(MapStatus status, LatLng center) {
        this.status = status;
        this.center = center;
    }

    /** A whole new status, or only a new centre keeping the zoom; a null centre changes nothing. */
    MapStatus apply(MapStatus current) {
        if (status != null) return status;
        if (center != null) return new MapStatus(center, current.zoom);
        return current;
    }
}
