// Stand-in for com.baidu.mapapi.map.MapStatusUpdateFactory (Baidu map SDK): makes camera changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }

    /** Moves only the centre, which nothing reads: the zoom stays. */
    public static MapStatusUpdate newLatLng(LatLng center) {
        return new MapStatusUpdate(null);
    }
}
