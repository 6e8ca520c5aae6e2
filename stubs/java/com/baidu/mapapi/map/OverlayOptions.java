// Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK): what an overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /**
     * Every overlay built here is a Marker, while the SDK has other overlay kinds, such as
     * polylines and polygons, with their own types.
     */
    abstract Marker create();
}
