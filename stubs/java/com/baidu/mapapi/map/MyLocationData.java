// Stand-in for com.baidu.mapapi.map.MyLocationData (Baidu map SDK): the user's position shown on the map; only its latitude is read.
package com.baidu.mapapi.map;

public class MyLocationData {

    public final double latitude;

    MyLocationData(Builder b) {
        latitude = b.latitude;
    }

    public static class Builder {

        private double latitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        /** Nothing draws the position, and nothing reads the rest of it. */
        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
