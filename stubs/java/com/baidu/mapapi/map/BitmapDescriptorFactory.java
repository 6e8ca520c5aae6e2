// Stand-in for com.baidu.mapapi.map.BitmapDescriptorFactory (Baidu map SDK): icons from a view or a resource.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
