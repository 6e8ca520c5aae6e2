// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK): a marker icon; the map stand-in draws none, so it holds no image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
