// Stand-in for com.baidu.mapapi.map.MapStatus (Baidu map SDK): the camera, as far as anyone reads it: its zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    /**
     * Only the zoom is kept, while the SDK's MapStatus also holds the target, rotation and
     * overlook of the camera.
     */
    public final float zoom;

    MapStatus(float zoom) {
        this.zoom = zoom;
    }

    public static class Builder {

        private float zoom = 12f;

        /** Nothing reads the centre of the camera. */
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(zoom);
        }
    }
}
