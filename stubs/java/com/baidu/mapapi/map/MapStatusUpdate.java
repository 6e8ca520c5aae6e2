// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK): a change of the camera.
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** A whole new status, or (for a new centre only) the current one, whose zoom stays. */
    MapStatus apply(MapStatus current) {
        return status != null ? status : current;
    }
}
