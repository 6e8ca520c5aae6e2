// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK): nothing to set up, as the map stand-in draws nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context ctx) {
    }

    public static void setCoordType(CoordType type) {
    }
}
